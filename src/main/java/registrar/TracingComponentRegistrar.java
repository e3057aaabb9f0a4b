/*
 * Rewraps each named component from a registrar so that creating its instance is bracketed by a
 * trace section named after the component. Unnamed components are returned unchanged, and the
 * original order is kept.
 */
package registrar;

import app.trace.TraceSection;
import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.ComponentRegistrarProcessor;

import java.util.ArrayList;
import java.util.List;

public class TracingComponentRegistrar implements ComponentRegistrarProcessor {
  @SuppressWarnings("unchecked")
  @Override
  public List<Component<?>> processRegistrar(ComponentRegistrar componentRegistrar) {
    List<Component<?>> components = new ArrayList<>();
    for (Component<?> component : componentRegistrar.getComponents()) {
      String name = component.getName();
      if (name != null) {
        // The raw Component type lets withFactory take the lambda without matching wildcards,
        // hence the unchecked suppression; original is captured because component is reassigned
        // and so cannot be used in the lambda.
        Component original = component;
        component =
            original.withFactory(
                (container) -> {
                  try {
                    // logMessage and endSection are paired in try/finally so a throwing factory
                    // still closes its trace section.
                    TraceSection.logMessage(name);
                    return original.getFactory().create(container);
                  } finally {
                    TraceSection.endSection();
                  }
                });
      }
      components.add(component);
    }

    return components;
  }
}

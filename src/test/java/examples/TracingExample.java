package examples;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTrace;

import registrar.TracingComponentRegistrar;

/**
 * Does the component runtime's part for TracingComponentRegistrar: hands it a registrar, creates
 * each component it returns and prints the trace sections recorded. Run: mvn -q test -Dtest=TracingExample
 */
@RunWith(RobolectricTestRunner.class)
public class TracingExample {

    @Test
    public void traceComponents() {
        List<Component<?>> components = List.of(
                new Component<>("database", container -> "database ready"),
                new Component<>(null, container -> "unnamed helper"),
                new Component<>("network", container -> "network ready"));

        // The factories ignore the container, so an empty one is enough.
        ComponentContainer container = new ComponentContainer() {};
        for (Component<?> component : new TracingComponentRegistrar().processRegistrar(() -> components)) {
            System.out.println("created: " + component.getFactory().create(container));
        }
        // Only sections that have ended appear here.
        System.out.println("trace sections recorded: " + ShadowTrace.getPreviousSections());
    }
}

// Stand-in for the component runtime's ComponentRegistrarProcessor (no registry here serves that
// runtime): the runtime hands each registrar to it and uses the components it returns.
package com.google.firebase.components;

import java.util.List;

public interface ComponentRegistrarProcessor {
    List<Component<?>> processRegistrar(ComponentRegistrar registrar);
}

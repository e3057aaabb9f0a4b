// Stand-in for the component runtime's ComponentRegistrar (no registry here serves that runtime).
package com.google.firebase.components;

import java.util.List;

public interface ComponentRegistrar {
    List<Component<?>> getComponents();
}

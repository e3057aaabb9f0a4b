// Stand-in for the component runtime's ComponentFactory (no registry here serves that runtime).
package com.google.firebase.components;

public interface ComponentFactory<T> {
    T create(ComponentContainer container);
}

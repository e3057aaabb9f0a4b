// Stand-in for the component runtime's ComponentContainer (no registry here serves that runtime):
// what a factory is handed when the runtime creates a component.
package com.google.firebase.components;

/**
 * This interface is empty here, while the Firebase interface declares get and getProvider.
 */
public interface ComponentContainer {
}

/*
 * Carries the factory that creates the component, fixed at construction.
 */
package components;

/** Describes a component by the factory that creates it. */
public class ComponentSpec {
  public final InstanceFactory factory;

  public ComponentSpec(InstanceFactory factory) {
    this.factory = factory;
  }
}

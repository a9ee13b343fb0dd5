/*
 * Returns the instance stored under an exact Class key, or null when the type was not registered.
 */
package camera2;

import java.util.Map;

/** Looks up the instance registered for a type. */
public class ComponentLookup {
  private final Map<Class<?>, Object> instances;

  public ComponentLookup(Map<Class<?>, Object> instances) {
    // The caller's map is kept by reference, so later changes to it show up in lookups.
    this.instances = instances;
  }

  public Object get(Class<?> type) {
    return instances.get(type);
  }
}

/*
 * Creates an instance, given a lookup to fetch what it needs.
 */
package components;

import camera2.ComponentLookup;

public interface InstanceFactory {
  Object create(ComponentLookup lookup);
}

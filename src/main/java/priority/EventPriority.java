/*
 * Priority levels with ordinals DEFAULT 0, LOW 1 and HIGH 2; reordering the constants changes
 * those numbers.
 */
package priority;

public enum EventPriority {
  DEFAULT,
  LOW,
  HIGH
}

/*
 * The reasons an event can be dropped; EventStoreImpl keys its counts by name(), so renaming a
 * constant starts a new count.
 */
package metrics;

public enum DropReason {
  INVALID_PAYLOD
}

/*
 * Exposes one final SettableResult field, set once at construction.
 */
package tasks;

import completion.SettableResult;

// Holds the settable result that a task's work completes.
public final class TaskWrapper {
    public final SettableResult result;

    public TaskWrapper(SettableResult result) {
        this.result = result;
    }
}

/*
 * The listeners list must be empty before the queue can be used again.
 */
package work;

import java.util.ArrayList;
import java.util.List;

// The listeners still waiting on the queue's operations.
public final class OperationQueue {
    public final List<Runnable> listeners = new ArrayList<>();
}

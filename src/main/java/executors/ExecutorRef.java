/*
 * An executor type that adds nothing to Executor.
 */
package executors;

import java.util.concurrent.Executor;

public interface ExecutorRef extends Executor {
}

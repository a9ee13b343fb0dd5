/*
 * Holds one executor service that background work is submitted to.
 */
package workers;

import java.util.concurrent.ExecutorService;

public final class BackgroundWorkers {
    public final ExecutorService worker;

    public BackgroundWorkers(ExecutorService worker) {
        this.worker = worker;
    }
}

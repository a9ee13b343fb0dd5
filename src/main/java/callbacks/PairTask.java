/*
 * Runnable that writes a saved token into a RelaunchCallbacks instance's token field when run.
 */
package callbacks;

import recreate.RelaunchCallbacks;

// Hands the token of the activity being relaunched to its callbacks (kind 10 is the only kind used).
public final class PairTask implements Runnable {
    private final RelaunchCallbacks callbacks;
    private final Object token;

    public PairTask(int kind, RelaunchCallbacks callbacks, Object token) {
        this.callbacks = callbacks;
        this.token = token;
    }

    @Override
    public void run() {
        // Each run writes the same token, so running it twice has the same effect as running it
        // once.
        callbacks.token = token;
    }
}

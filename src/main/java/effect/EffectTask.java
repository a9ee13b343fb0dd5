/*
 * Wraps a runnable; execute runs it on the calling thread each time it is called.
 */
package effect;

// A side effect that runs when executed.
public final class EffectTask {
    public final Runnable effect;

    public EffectTask(Runnable effect) {
        this.effect = effect;
    }

    public void execute() {
        effect.run();
    }
}

/*
 * Holds a finished flag and the step that follows this one.
 */
package pipeline;

// A pipeline step; advancing a finished stage starts the next one.
public final class Stage {
    public final Runnable next;
    public boolean finished;

    public Stage(Runnable next) {
        this.next = next;
    }

    public void advance() {
        // Does nothing until finished is set; after that, every call runs next again.
        if (finished) {
            next.run();
        }
    }
}

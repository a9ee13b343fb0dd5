/*
 * Callback that is handed OutputEvent values one at a time.
 */
package functions;

import core.OutputEvent;

public interface EventConsumer {
    void accept(OutputEvent event);
}

/*
 * First-in, first-out store of scripts; popScript takes the oldest under the instance lock and
 * returns null when none are left.
 */
package bridge;

import java.util.ArrayDeque;

// Scripts waiting to be evaluated in the web view, oldest first.
public final class JsMessageQueue {
    public final ArrayDeque<String> scripts = new ArrayDeque<>();

    public synchronized String popScript() {
        return scripts.poll();
    }
}

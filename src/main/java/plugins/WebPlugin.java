/*
 * Holds a plugin's path handlers; getPathHandler returns the live list, so callers can add to it.
 */
package plugins;

import java.util.ArrayList;
import java.util.List;

/** A plugin of the web layer; it may serve paths of its own. */
public class WebPlugin {
    public final List<Object> pathHandlers = new ArrayList<>();

    public List<Object> getPathHandler() {
        return pathHandlers;
    }
}

/*
 * LinkedHashMap keeps insertion order; putting an existing name replaces the plugin but keeps its
 * place.
 */
package plugins;

import java.util.LinkedHashMap;
import java.util.Map;

/** The web plugins by name, in the order they were added. */
public final class PluginRegistry {
    public final Map<String, WebPlugin> entries = new LinkedHashMap<>();
}

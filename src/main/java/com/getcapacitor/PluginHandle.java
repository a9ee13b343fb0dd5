/*
 * Creates a plugin instance on first use and dispatches calls to it: load builds the instance
 * through its no-argument constructor and wires bridge and handle into it, and invoke loads before
 * looking up the method.
 */
package com.getcapacitor;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

// A plugin registered on the bridge under pluginId; its instance is created on first use.
public final class PluginHandle {
    public final Bridge bridge;
    public final Class<? extends Plugin> pluginClass;
    public final String pluginId;
    private Plugin instance;

    public PluginHandle(Bridge bridge, Class<? extends Plugin> pluginClass, String id) {
        this.bridge = bridge;
        this.pluginClass = pluginClass;
        this.pluginId = id;
    }

    public Plugin load() throws PluginLoadException {
        // The instance is kept only after construction and wiring succeed, so a failed load leaves
        // it null and the next load tries again.
        if (instance == null) {
            try {
                Plugin plugin = pluginClass.getDeclaredConstructor().newInstance();
                plugin.bridge = bridge;
                plugin.handle = this;
                instance = plugin;
            } catch (ReflectiveOperationException | RuntimeException e) {
                throw new PluginLoadException("Unable to load plugin " + pluginId, e);
            }
        }
        return instance;
    }

    // Runs the plugin's public one-argument method of that name with the call.
    public void invoke(PluginCall call, String methodName) throws InvalidPluginMethodException, PluginLoadException, InvocationTargetException, IllegalAccessException {
        Plugin plugin = load();
        // getMethods lists public methods, inherited ones included; the first with this name and
        // one parameter that accepts the call is used.
        for (Method method : pluginClass.getMethods()) {
            if (method.getName().equals(methodName) && method.getParameterCount() == 1
                    && method.getParameterTypes()[0].isInstance(call)) {
                // An exception thrown by the plugin method reaches the caller as
                // InvocationTargetException.
                method.invoke(plugin, call);
                return;
            }
        }
        throw new InvalidPluginMethodException("No method " + methodName + " found for plugin " + pluginId);
    }
}

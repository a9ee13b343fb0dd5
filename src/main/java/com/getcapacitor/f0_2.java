package com.getcapacitor;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

// A plugin registered on the bridge under id d; its instance is created on first use.
public final class f0_2 {
    public final f_2 bridge;
    public final Class<? extends c0_2> pluginClass;
    public final String d;
    private c0_2 instance;

    public f0_2(f_2 bridge, Class<? extends c0_2> pluginClass, String id) {
        this.bridge = bridge;
        this.pluginClass = pluginClass;
        this.d = id;
    }

    public c0_2 load() throws t_2 {
        if (instance == null) {
            try {
                c0_2 plugin = pluginClass.getDeclaredConstructor().newInstance();
                plugin.bridge = bridge;
                plugin.handle = this;
                instance = plugin;
            } catch (ReflectiveOperationException | RuntimeException e) {
                throw new t_2("Unable to load plugin " + d, e);
            }
        }
        return instance;
    }

    // Runs the plugin's public one-argument method of that name with the call.
    public void a(d0_2 call, String methodName) throws g0_2, t_2, InvocationTargetException, IllegalAccessException {
        c0_2 plugin = load();
        for (Method method : pluginClass.getMethods()) {
            if (method.getName().equals(methodName) && method.getParameterCount() == 1
                    && method.getParameterTypes()[0].isInstance(call)) {
                method.invoke(plugin, call);
                return;
            }
        }
        throw new g0_2("No method " + methodName + " found for plugin " + d);
    }
}

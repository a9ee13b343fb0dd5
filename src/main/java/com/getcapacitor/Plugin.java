/*
 * Routes an activity result back to its plugin: the bridge keeps saved call ids per plugin id, and
 * the head of that list is removed and looked up among the saved calls before the plugin's
 * callback method is invoked reflectively.
 */
package com.getcapacitor;

import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.LinkedList;

import result.ActivityResultData;

// Base of the plugins; the handle that loads a plugin sets bridge and handle.
public class Plugin {
    public Bridge bridge;
    public PluginHandle handle;

    // Hands an activity result to the plugin's callback method together with the oldest call
    // waiting on this plugin.
    public static void triggerActivityCallback(Plugin plugin, Method method, ActivityResultData result) {
        LinkedList<String> callIds = plugin.bridge.savedPermissionCallIds.get(plugin.handle.pluginId);
        // The id is removed even when no saved call matches it; a missing list, an empty list or
        // an unknown id all end in the warning below.
        String callId = callIds == null ? null : callIds.poll();
        PluginCall call = callId == null ? null : plugin.bridge.savedCalls.get(callId);
        if (call == null) {
            Log.w("Capacitor", "No saved call for the activity result of " + plugin.handle.pluginId);
            return;
        }
        try {
            // Lets non-public callback methods be invoked; the method must take the call and then
            // the result.
            method.setAccessible(true);
            method.invoke(plugin, call, result);
        } catch (IllegalAccessException | InvocationTargetException e) {
            Log.e("Capacitor", "Activity result callback failed", e);
        }
    }
}

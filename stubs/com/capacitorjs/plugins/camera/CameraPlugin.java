// Stands in for Capacitor's Camera plugin (its permission aliases and permission requests).
package com.capacitorjs.plugins.camera;

import android.Manifest;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import com.getcapacitor.PluginCall;

import be.PermissionState;

import com.getcapacitor.b0_2;
import com.getcapacitor.Plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import permissions.PermissionHelper;

import app.compat.HostActivity;

/**
 * Capacitor's Plugin offers these checks as instance methods such as getPermissionState and
 * requestPermissionForAlias. This stub has them as static helpers that take the plugin, with only
 * two aliases.
 */
public class CameraPlugin extends Plugin {
    private static String[] permissions(String alias) {
        switch (alias) {
            case "camera":
                return new String[]{Manifest.permission.CAMERA};
            case "photos":
                return new String[]{Manifest.permission.READ_MEDIA_IMAGES};
            default:
                throw new IllegalArgumentException("Unknown permission alias " + alias);
        }
    }

    // Granted when every permission of the alias is; else the state stored after the last answer
    // ("denied" or "prompt-with-rationale"), or prompt when never asked.
    public static PermissionState permissionStateFor(CameraPlugin plugin, String alias) {
        HostActivity activity = plugin.bridge.context;
        SharedPreferences states = activity.getSharedPreferences("PluginPermStates", 0);
        for (String permission : permissions(alias)) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                String stored = states.getString(permission, null);
                if (stored == null) {
                    return PermissionState.PROMPT;
                }
                return "denied".equals(stored) ? PermissionState.DENIED : PermissionState.PROMPT_WITH_RATIONALE;
            }
        }
        return PermissionState.GRANTED;
    }

    public static boolean isDeclaredFor(CameraPlugin plugin, String alias) {
        return PermissionHelper.getUndeclared(plugin.bridge.context, permissions(alias)).length == 0;
    }

    /**
     * Returns whether the request started, whereas Capacitor's requestPermissionForAlias returns
     * nothing.
     */
    public static boolean requestForAlias(CameraPlugin plugin, String alias, PluginCall call, String callbackName) {
        return requestForAliases(plugin, new String[]{alias}, call, callbackName);
    }

    // Saves the call for the answer, which goes to the named one-argument method of the plugin.
    public static boolean requestForAliases(CameraPlugin plugin, String[] aliases, PluginCall call, String callbackName) {
        Method callback = null;
        for (Class<?> type = plugin.getClass(); type != null && callback == null; type = type.getSuperclass()) {
            for (Method method : type.getDeclaredMethods()) {
                if (method.getName().equals(callbackName) && method.getParameterCount() == 1) {
                    callback = method;
                }
            }
        }
        if (callback == null) {
            call.reject("No permission callback " + callbackName + " in plugin " + plugin.handle.pluginId, null, null);
            return false;
        }
        List<String> names = new ArrayList<>();
        for (String alias : aliases) {
            for (String permission : permissions(alias)) {
                names.add(permission);
            }
        }
        plugin.bridge.savedCalls.put(call.callbackId, call);
        plugin.bridge.savedPermissionCallIds.computeIfAbsent(plugin.handle.pluginId, id -> new LinkedList<>()).add(call.callbackId);
        plugin.bridge.context.permissionResults.put(0, new b0_2(0, plugin, callback));
        plugin.bridge.context.requestPermissions(names.toArray(new String[0]), 0);
        return true;
    }
}

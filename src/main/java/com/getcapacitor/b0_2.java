/*
 * Routes activity and permission results to plugin code. The ActivityResultData overload reads
 * target as a Uri and callback as a ValueCallback. In kind 0 the Object overload takes a map from
 * permission name to granted flag and records each one's state in SharedPreferences. It then
 * checks that every name is declared in the manifest, and either rejects the pending call or
 * invokes the plugin's callback method on it by reflection. The pending call is found by polling
 * the oldest saved permission call id for the plugin, so each result uses up one queued id.
 */
package com.getcapacitor;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.ValueCallback;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;

import permissions.PermissionHelper;

import result.ActivityResultData;
import result.ActivityResultHandler;
import result.ResultCallback;

import app.compat.HostActivity;

/**
 * onActivityResult(ActivityResultData) ignores kind. Only onActivityResult(Object) branches on it.
 */
public final class b0_2 implements ActivityResultHandler, ResultCallback {
    public final int kind;
    public final Object target;
    public final Object callback;

    /**
     * The types of target and callback depend on the path. Kind 0 needs a Plugin and a Method, and
     * the ActivityResultData overload needs a Uri and a ValueCallback.
     */
    public b0_2(int kind, Object target, Object callback) {
        this.kind = kind;
        this.target = target;
        this.callback = callback;
    }

    @Override
    public void onActivityResult(ActivityResultData data) {
        // Only with RESULT_OK does the callback get the stored uri. Otherwise it gets null.
        Uri uri = (Uri) target;
        ((ValueCallback) callback).onReceiveValue(data.resultCode == Activity.RESULT_OK ? new Uri[]{uri} : null);
    }

    @Override
    public void onActivityResult(Object result) {
        switch (kind) {
            case 0:
                {
                    Plugin plugin = (Plugin) target;
                    Method method = (Method) callback;
                    Map permissions = (Map) result;
                    Bridge bridge = plugin.bridge;
                    String pluginId = plugin.handle.pluginId;
                    // poll removes and returns the head of the plugin's queue, or null when it is
                    // empty, so a missing list and an empty list both leave callId null.
                    LinkedList callIds = bridge.savedPermissionCallIds.get(pluginId);
                    String callId;
                    if (callIds != null) {
                        callId = (String) callIds.poll();
                    } else {
                        callId = null;
                    }
                    PluginCall call;
                    if (callId == null) {
                        call = null;
                    } else {
                        // get leaves the call in savedCalls, so this path does not remove it.
                        call = bridge.savedCalls.get(callId);
                    }
                    HostActivity activity = plugin.bridge.context;
                    boolean valid = false;
                    // All states go into the app-private PluginPermStates file, keyed by
                    // permission name.
                    SharedPreferences preferences = activity.getSharedPreferences("PluginPermStates", Context.MODE_PRIVATE);
                    // Granted permissions drop their stored state; denied ones record whether a rationale applies.
                    for (Map.Entry entry : (Set<Map.Entry>) permissions.entrySet()) {
                        String key = (String) entry.getKey();
                        if ((Boolean) entry.getValue()) {
                            if (preferences.getString(key, null) != null) {
                                SharedPreferences.Editor editor = preferences.edit();
                                editor.remove(key);
                                editor.apply();
                            }
                            continue;
                        }
                        SharedPreferences.Editor editor = preferences.edit();
                        int sdk = Build.VERSION.SDK_INT;
                        boolean showRationale;
                        // POST_NOTIFICATIONS below TIRAMISU gets no rationale and is stored as
                        // denied. For example, on SDK 32 (S_V2) every other name asks the activity
                        // directly.
                        if (sdk < Build.VERSION_CODES.TIRAMISU && TextUtils.equals("android.permission.POST_NOTIFICATIONS", key)) {
                            showRationale = false;
                        } else if (sdk >= Build.VERSION_CODES.S_V2) {
                            showRationale = activity.shouldShowRequestPermissionRationale(key);
                        } else if (sdk == Build.VERSION_CODES.S) {
                            // Only on exactly SDK 31 (S) is PackageManager asked by reflection.
                            // Any reflective failure falls back to the activity, as every SDK
                            // below 31 does.
                            try {
                                PackageManager packageManager = activity.getApplication().getPackageManager();
                                Class[] parameterTypes = {String.class};
                                showRationale = (Boolean) PackageManager.class.getMethod("shouldShowRequestPermissionRationale", parameterTypes)
                                        .invoke(packageManager, key);
                            } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
                                showRationale = activity.shouldShowRequestPermissionRationale(key);
                            }
                        } else {
                            showRationale = activity.shouldShowRequestPermissionRationale(key);
                        }
                        if (showRationale) {
                            // A denied permission is stored as prompt-with-rationale or denied,
                            // replacing any earlier value under the same key.
                            editor.putString(key, "prompt-with-rationale");
                        } else {
                            editor.putString(key, "denied");
                        }
                        editor.apply();
                    }
                    String[] names = (String[]) permissions.keySet().toArray(new String[0]);
                    int index = 0;
                    boolean allDeclared;
                    // The scan stops at the first undeclared name. An empty map leaves allDeclared
                    // true, so the callback method is still invoked.
                    while (true) {
                        if (index >= names.length) {
                            allDeclared = true;
                            break;
                        }
                        if (!PermissionHelper.isDeclared(activity, names[index])) {
                            allDeclared = false;
                            break;
                        }
                        index++;
                    }
                    if (!allDeclared) {
                        StringBuilder builder = new StringBuilder("Missing the following permissions in AndroidManifest.xml:\n");
                        // The message lists every undeclared name, not just the first one the scan
                        // found. For example, {CAMERA, RECORD_AUDIO} with only RECORD_AUDIO
                        // missing adds one line after the header.
                        String[] missing = PermissionHelper.getUndeclared(activity, names);
                        for (int i = 0; i < missing.length; i++) {
                            builder.append(missing[i] + "\n");
                        }
                        // Rejecting leaves valid false, so the callback method below is skipped.
                        call.reject(builder.toString(), null, null);
                    } else {
                        valid = true;
                    }
                    if (valid) {
                        try {
                            // setAccessible allows a non-public callback method. An exception it
                            // throws arrives as InvocationTargetException and is printed rather
                            // than rethrown.
                            method.setAccessible(true);
                            method.invoke(plugin, call);
                        } catch (IllegalAccessException | InvocationTargetException e) {
                            e.printStackTrace();
                        }
                    }
                    return;
                }
            default:
                // Every other kind hands an activity result to Plugin.triggerActivityCallback.
                Plugin.triggerActivityCallback((Plugin) target, (Method) callback, (ActivityResultData) result);
                return;
        }
    }
}

/*
 * Builds the JSON reply for one call from the web layer: resolve and reject each wrap their
 * payload with a success flag and pass it to send, which stamps the call's id and method name onto
 * it and hands the text to the sink.
 */
package com.getcapacitor;

import android.webkit.ValueCallback;

// One call from the web layer to a plugin method. Its answer is sent once, as a JSON message, to
// the sink the bridge gave it (the web view's side).
public class PluginCall {
    // the bridge saves calls under it
    public final String callbackId;
    public final String methodName;
    // the bridge keeps the call after its method returned
    public boolean keepAlive;
    private final ValueCallback<String> sink;

    public PluginCall(ValueCallback<String> sink, String callbackId, String methodName) {
        this.sink = sink;
        this.callbackId = callbackId;
        this.methodName = methodName;
    }

    public String getMethodName() {
        return methodName;
    }

    /**
     * Example: resolve(data) sends an object with success true, data, callbackId and methodName.
     */
    public void resolve(JSObject data) {
        send(new JSObject().put("success", true).put("data", data));
    }

    public void reject(String message, String code, Exception error) {
        JSObject body = new JSObject().put("message", message);
        // code and cause are added to the error body only when given; message is always put.
        if (code != null) {
            body.put("code", code);
        }
        if (error != null) {
            body.put("cause", error.toString());
        }
        send(new JSObject().put("success", false).put("error", body));
    }

    private void send(JSObject response) {
        sink.onReceiveValue(response.put("callbackId", callbackId).put("methodName", methodName).toString());
    }
}

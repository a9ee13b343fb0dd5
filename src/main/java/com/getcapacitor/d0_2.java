package com.getcapacitor;

import android.webkit.ValueCallback;

// PluginCall under its short name: h rejects, j resolves.
public class d0_2 extends PluginCall {
    public d0_2(ValueCallback<String> sink, String callbackId, String methodName) {
        super(sink, callbackId, methodName);
    }

    public void h(String message, String code, Exception error) {
        reject(message, code, error);
    }

    public void j(JSObject data) {
        resolve(data);
    }
}

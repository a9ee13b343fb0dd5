package app.camera.dialog;

import android.webkit.ValueCallback;

import com.getcapacitor.d0_2;

// The camera dialog's name for the plugin call; a d0_2, so the bridge can keep it among its calls.
public class PluginCall extends d0_2 {
    public PluginCall(ValueCallback<String> sink, String callbackId, String methodName) {
        super(sink, callbackId, methodName);
    }
}

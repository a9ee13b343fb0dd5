/*
 * Function3 adapter that forwards to a CameraPlugin static request method: kind 0 passes a single
 * String alias to requestForAlias, and any other kind passes a String array to requestForAliases,
 * with the call and callback name passed on unchanged.
 */
package app.camera.dialog;

import com.capacitorjs.plugins.camera.CameraPlugin;
import com.getcapacitor.PluginCall;

import kotlin.jvm.functions.Function3;

public final class CameraResultPairAdapter implements Function3 {
    public final int kind;
    public final CameraPlugin plugin;

    public CameraResultPairAdapter(CameraPlugin plugin, int kind) {
        this.kind = kind;
        this.plugin = plugin;
    }

    @Override
    public final Object invoke(Object aliases, Object call, Object callbackName) {
        switch (kind) {
            case 0:
                return CameraPlugin.requestForAlias(plugin, (String) aliases, (PluginCall) call, (String) callbackName);
            default:
                return CameraPlugin.requestForAliases(plugin, (String[]) aliases, (PluginCall) call, (String) callbackName);
        }
    }
}

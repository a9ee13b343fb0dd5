package app.camera.dialog;

import com.capacitorjs.plugins.camera.CameraPlugin;

import kotlin.jvm.functions.Function1;

public final class CameraResultAdapter implements Function1 {
    public final int kind;
    public final CameraPlugin plugin;

    public CameraResultAdapter(CameraPlugin plugin, int kind) {
        this.kind = kind;
        this.plugin = plugin;
    }

    @Override
    public final Object invoke(Object alias) {
        // Kind 0 calls permissionStateFor and any other kind calls isDeclaredFor. alias must be a
        // String for both.
        switch (kind) {
            case 0:
                return CameraPlugin.permissionStateFor(this.plugin, (String) alias);
            default:
                return CameraPlugin.isDeclaredFor(this.plugin, (String) alias);
        }
    }
}

/*
 * Both answer paths set pendingCall to null after using it, so whichever of reportError and
 * handleMediaList runs second finds no call and does nothing.
 */
package app.camera.dialog;

import android.content.Context;
import android.net.Uri;

import com.getcapacitor.JSObject;
import com.getcapacitor.PluginCall;

import java.io.File;
import java.util.List;

import org.json.JSONArray;

import s8.WebPaths;

import vd.CaptureErrorCode;
import vd.CapturedMedia;

// Answers the pending capture call with the captured media or an error, once.
public final class CaptureController {
    public final Context context;
    public final CameraSettings config;
    public PluginCall pendingCall;

    public CaptureController(Context context, CameraSettings config) {
        this.context = context;
        this.config = config;
    }

    public void reportError(CaptureErrorCode code) {
        if (pendingCall != null) {
            // The code's enum name becomes the error code, and its message becomes the error text.
            pendingCall.reject(code.message, code.name(), null);
            pendingCall = null;
        }
    }

    public static void handleMediaList(CaptureController controller, List media) {
        JSONArray results = new JSONArray();
        for (Object item : media) {
            CapturedMedia captured = (CapturedMedia) item;
            results.put(new JSObject().putValue(captured.type, "type").put("uri", captured.path).put("webPath",
                    WebPaths.toWebPath(controller.context, controller.config.host, Uri.fromFile(new File(captured.path)))));
        }
        // An empty media list still resolves the call, with an empty results array.
        if (controller.pendingCall != null) {
            controller.pendingCall.resolve(new JSObject().put("results", results));
            controller.pendingCall = null;
        }
    }
}

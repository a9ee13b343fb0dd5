package app.camera.dialog;

import android.net.Uri;

import com.getcapacitor.JSObject;
import com.getcapacitor.PluginCall;

import kotlin.Unit;

import java.io.File;
import java.util.List;

import kotlin.jvm.functions.Function1;

import s8.WebPaths;

import kotlin.jvm.internal.Intrinsics;

import vd.CaptureErrorCode;
import vd.CapturedMedia;
import vd.MediaMetadata;

public final class FileResultHandler implements Function1 {
    public final int kind;
    public final CaptureController owner;

    public FileResultHandler(CaptureController owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kind selects the handler. Kinds 0 and 1 null-check the code first, while 3 and 5 pass it
        // on unchecked.
        switch (kind) {
            case 0: {
                CaptureErrorCode errorCode = (CaptureErrorCode) obj;
                Intrinsics.checkNotNullExpressionValue(errorCode, "it");
                this.owner.reportError(errorCode);
                break;
            }
            case 1: {
                CaptureErrorCode errorCode = (CaptureErrorCode) obj;
                Intrinsics.checkNotNullExpressionValue(errorCode, "it");
                this.owner.reportError(errorCode);
                break;
            }
            case 2:
                CaptureController.handleMediaList(this.owner, (List) obj);
                break;
            case 3:
                this.owner.reportError((CaptureErrorCode) obj);
                break;
            case 4:
                CaptureController.handleMediaList(this.owner, (List) obj);
                break;
            case 5:
                this.owner.reportError((CaptureErrorCode) obj);
                break;
            case 6: {
                CapturedMedia capturedMedia = (CapturedMedia) obj;
                // This Uri feeds only webPath. The uri key carries the raw path.
                Uri uriFromFile = Uri.fromFile(new File(capturedMedia.path));
                JSObject jSObject = new JSObject();
                jSObject.putValue(capturedMedia.type, "type");
                jSObject.put("uri", capturedMedia.path);
                jSObject.put("thumbnail", capturedMedia.thumbnail);
                CaptureController controller = this.owner;
                jSObject.put("webPath", WebPaths.toWebPath(controller.context, controller.config.host, uriFromFile));
                jSObject.put("saved", capturedMedia.saved);
                MediaMetadata mediaMetadata = capturedMedia.metadata;
                // The metadata key is present only when metadata exists.
                if (mediaMetadata != null) {
                    JSObject jSObject2 = new JSObject();
                    jSObject2.put("duration", Long.valueOf(mediaMetadata.duration));
                    jSObject2.put("size", Long.valueOf(mediaMetadata.size));
                    jSObject2.put("format", mediaMetadata.format);
                    jSObject2.put("resolution", mediaMetadata.resolution);
                    jSObject2.put("creationDate", mediaMetadata.creationDate);
                    jSObject.put("metadata", jSObject2);
                }
                PluginCall pluginCall = controller.pendingCall;
                if (pluginCall != null) {
                    pluginCall.resolve(jSObject);
                }
                // Cleared after resolving, so a later result cannot resolve the same call again.
                controller.pendingCall = null;
                break;
            }
            // Any other kind reports CAPTURE_VIDEO_ERROR whatever obj holds.
            default: {
                CaptureErrorCode errorCode = (CaptureErrorCode) obj;
                this.owner.reportError(CaptureErrorCode.CAPTURE_VIDEO_ERROR);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}

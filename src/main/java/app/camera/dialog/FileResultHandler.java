/*
 * Callback whose kind, fixed at construction, selects how a capture result reaches a
 * CaptureController. Kinds 0, 1, 3 and 5 pass a CaptureErrorCode to reportError, kinds 2 and 4
 * hand a List to handleMediaList, and kind 6 turns a CapturedMedia into a JSObject and resolves
 * the controller's pending plugin call with it. Every branch ends by returning Unit.
 */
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
    public final Object invoke(Object value) {
        switch (kind) {
            case 0: {
                CaptureErrorCode errorCode = (CaptureErrorCode) value;
                // Kinds 0 and 1 throw on a null code before reporting it, while kinds 3 and 5 pass
                // the value to reportError without that check.
                Intrinsics.checkNotNullExpressionValue(errorCode, "it");
                this.owner.reportError(errorCode);
                break;
            }
            case 1: {
                CaptureErrorCode errorCode = (CaptureErrorCode) value;
                Intrinsics.checkNotNullExpressionValue(errorCode, "it");
                this.owner.reportError(errorCode);
                break;
            }
            case 2:
                CaptureController.handleMediaList(this.owner, (List) value);
                break;
            case 3:
                this.owner.reportError((CaptureErrorCode) value);
                break;
            case 4:
                CaptureController.handleMediaList(this.owner, (List) value);
                break;
            case 5:
                this.owner.reportError((CaptureErrorCode) value);
                break;
            case 6: {
                CapturedMedia capturedMedia = (CapturedMedia) value;
                // The path becomes a file Uri so WebPaths can map it, with the controller's
                // context and configured host, to the webPath value, while uri keeps the raw path.
                Uri uriFromFile = Uri.fromFile(new File(capturedMedia.path));
                JSObject media = new JSObject();
                media.putValue(capturedMedia.type, "type");
                media.put("uri", capturedMedia.path);
                media.put("thumbnail", capturedMedia.thumbnail);
                CaptureController controller = this.owner;
                media.put("webPath", WebPaths.toWebPath(controller.context, controller.config.host, uriFromFile));
                media.put("saved", capturedMedia.saved);
                MediaMetadata mediaMetadata = capturedMedia.metadata;
                // With no metadata the result carries no metadata key at all. Duration and size
                // are boxed as Long values, and the other three fields are copied as they are.
                if (mediaMetadata != null) {
                    JSObject metadata = new JSObject();
                    metadata.put("duration", Long.valueOf(mediaMetadata.duration));
                    metadata.put("size", Long.valueOf(mediaMetadata.size));
                    metadata.put("format", mediaMetadata.format);
                    metadata.put("resolution", mediaMetadata.resolution);
                    metadata.put("creationDate", mediaMetadata.creationDate);
                    media.put("metadata", metadata);
                }
                // The pending call is cleared even when it was already null, so a second media
                // result after the first resolves nothing.
                PluginCall pluginCall = controller.pendingCall;
                if (pluginCall != null) {
                    pluginCall.resolve(media);
                }
                controller.pendingCall = null;
                break;
            }
            // Any other kind reports CAPTURE_VIDEO_ERROR, not the code it is given.
            default: {
                CaptureErrorCode errorCode = (CaptureErrorCode) value;
                this.owner.reportError(CaptureErrorCode.CAPTURE_VIDEO_ERROR);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}

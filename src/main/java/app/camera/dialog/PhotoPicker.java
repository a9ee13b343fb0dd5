/*
 * Both open methods set the controller's pendingCall before launching, so a call already pending
 * there is replaced without being answered; the request code tells the photo results apart from
 * the camera results.
 */
package app.camera.dialog;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

import com.getcapacitor.PluginCall;

// Starts the photo gallery or the camera for a call; the capture controller answers the call
// when the picture comes back.
public final class PhotoPicker {
    private static final int REQUEST_PHOTOS = 1;
    private static final int REQUEST_CAMERA = 2;
    public final Activity activity;
    public final CameraSettings settings;
    public final CaptureController capture;

    public PhotoPicker(Activity activity, CameraSettings settings, CaptureController capture) {
        this.activity = activity;
        this.settings = settings;
        this.capture = capture;
    }

    public void openPhotos(PluginCall call, boolean multiple) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multiple);
        capture.pendingCall = call;
        activity.startActivityForResult(intent, REQUEST_PHOTOS);
    }

    public void openCamera(PluginCall call) {
        capture.pendingCall = call;
        activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
    }
}

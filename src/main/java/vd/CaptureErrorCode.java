/*
 * Lists capture failure kinds, each with a fixed user-facing message.
 */
package vd;

// Capture failures; the name is the code a rejected call carries.
public enum CaptureErrorCode {
    NO_CAMERA_PERMISSION_ERROR("Couldn't access camera. Check your camera permissions and try again."),
    TAKE_PHOTO_ERROR("Couldn't take photo."),
    CAPTURE_VIDEO_ERROR("Couldn't record video.");

    public final String message;

    CaptureErrorCode(String message) {
        this.message = message;
    }
}

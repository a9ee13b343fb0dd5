/*
 * Checks FileResultHandler's handling of capture outcomes: error kinds reject the pending call
 * with an error code, and the media kinds resolve it with file data. Every kind clears the
 * controller's pending call.
 */
package app.camera.dialog;

import static org.junit.Assert.*;

import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import vd.*;

@RunWith(RobolectricTestRunner.class)
public class FileResultHandlerTest {
    List<String> out = new ArrayList<>();
    CaptureController owner = new CaptureController(RuntimeEnvironment.getApplication(), new CameraSettings("http://h"));

    /**
     * Installs a fresh pending call that records each response, runs the handler, and returns the
     * last response recorded.
     */
    String run(int kind, Object value) {
        owner.pendingCall = new com.getcapacitor.PluginCall(out::add, "c", "capture");
        new FileResultHandler(owner, kind).invoke(value);
        assertNull(owner.pendingCall);
        return out.get(out.size() - 1);
    }

    @Test
    public void errorKindsRejectWithTheCode() {
        assertTrue(run(0, CaptureErrorCode.TAKE_PHOTO_ERROR).contains("TAKE_PHOTO_ERROR"));
        // Kind 7 reports CAPTURE_VIDEO_ERROR whatever error code it is given.
        assertTrue(run(7, CaptureErrorCode.TAKE_PHOTO_ERROR).contains("CAPTURE_VIDEO_ERROR"));
    }

    @Test
    public void mediaListResolvesResults() {
        // The response is JSON, in which slashes are escaped, so the path /a.jpg appears as
        // \/a.jpg after the file prefix.
        assertTrue(run(2, List.of(new CapturedMedia(0, "/a.jpg", null, false, null))).contains("_capacitor_file_\\/a.jpg"));
    }

    @Test
    public void capturedMediaResolvesWithMetadata() {
        String sent = run(6, new CapturedMedia(1, "/v.mp4", "t", true, new MediaMetadata(3, 9, "mp4", "1x1", "d")));
        // The web path joins the server address, the file prefix, and the media path.
        assertTrue(sent.contains("\"uri\":\"\\/v.mp4\",\"thumbnail\":\"t\",\"webPath\":\"http:\\/\\/h\\/_capacitor_file_\\/v.mp4\",\"saved\":true,\"metadata\":{\"duration\":3"));
    }
}

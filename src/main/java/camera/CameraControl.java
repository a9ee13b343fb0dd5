/*
 * Appends requests to a list in call order, holding the instance lock for each append.
 */
package camera;

import java.util.ArrayList;
import java.util.List;

// Collects the requests submitted to a camera, in order, until the device takes them.
public final class CameraControl {
    public final List<CameraRequest> submitted = new ArrayList<>();

    /**
     * Duplicates are kept, so one request submitted twice appears twice.
     */
    public synchronized void submit(CameraRequest request) {
        submitted.add(request);
    }
}

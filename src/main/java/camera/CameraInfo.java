/*
 * Carries a camera's Metadata wrapper for callers that need its characteristics.
 */
package camera;

import cameracompat.Metadata;

public final class CameraInfo {
    public final Metadata metadata;

    public CameraInfo(Metadata metadata) {
        this.metadata = metadata;
    }
}

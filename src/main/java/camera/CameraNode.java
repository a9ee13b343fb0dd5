/*
 * Pairs a camera with its CameraTraits, which getInfo returns unchanged every time.
 */
package camera;

import characteristics.CameraTraits;

public final class CameraNode {
    public final CameraTraits info;

    public CameraNode(CameraTraits info) {
        this.info = info;
    }

    public CameraTraits getInfo() {
        return info;
    }
}

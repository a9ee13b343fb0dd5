/*
 * Extends the GL renderer with a second input texture id.
 */
package effects;

import rendering.GlRenderer;

// A GL renderer drawing a primary and a secondary input texture.
public final class DualGlRenderer extends GlRenderer {
    public int primaryTextureId;
    public int secondaryTextureId;

    public void init(int primaryTextureId, int secondaryTextureId) {
        // The base renderer is set up with the primary texture only; the secondary id is just
        // stored here.
        init(primaryTextureId);
        this.primaryTextureId = primaryTextureId;
        this.secondaryTextureId = secondaryTextureId;
    }
}

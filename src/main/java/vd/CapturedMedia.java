/*
 * Describes one captured item: its storage path, thumbnail, saved flag and metadata, all fixed at
 * construction.
 */
package vd;

// A captured picture or video (type 0 or 1) saved at path.
public final class CapturedMedia {
    public final int type;
    public final String path;
    public final String thumbnail;
    public final boolean saved;
    public final MediaMetadata metadata;

    public CapturedMedia(int type, String path, String thumbnail, boolean saved, MediaMetadata metadata) {
        this.type = type;
        this.path = path;
        this.thumbnail = thumbnail;
        this.saved = saved;
        this.metadata = metadata;
    }
}

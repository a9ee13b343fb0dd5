/*
 * Holds a captured item's facts as final fields: duration and size as longs, and format,
 * resolution and creation date as strings.
 */
package vd;

public final class MediaMetadata {
    public final long duration;
    public final long size;
    public final String format;
    public final String resolution;
    public final String creationDate;

    public MediaMetadata(long duration, long size, String format, String resolution, String creationDate) {
        this.duration = duration;
        this.size = size;
        this.format = format;
        this.resolution = resolution;
        this.creationDate = creationDate;
    }
}

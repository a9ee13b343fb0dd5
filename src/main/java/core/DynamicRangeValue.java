/*
 * An immutable pair of encoding and bit depth, both fixed at construction.
 */
package core;

// A dynamic range: an encoding (1 SDR, 3 HLG, 4 HDR10, 5 HDR10+, 6 Dolby Vision) and a bit depth.
public final class DynamicRangeValue {
    public final int encoding;
    public final int bitDepth;

    public DynamicRangeValue(int encoding, int bitDepth) {
        this.encoding = encoding;
        this.bitDepth = bitDepth;
    }
}

/*
 * Holds a frame encoding and bit depth and tells whether they make ten-bit HDR.
 */
package core;

/** The encoding and bit depth of camera frames. */
public class DynamicRangeInfo {
  public static final int ENCODING_SDR = 1;

  public final int encoding;
  public final int bitDepth;

  public DynamicRangeInfo(int encoding, int bitDepth) {
    this.encoding = encoding;
    this.bitDepth = bitDepth;
  }

  /**
   * Example: (3, 10) gives true; (1, 10) and (3, 8) give false.
   */
  public boolean isTenBitHdr() {
    return encoding != ENCODING_SDR && bitDepth == 10;
  }
}

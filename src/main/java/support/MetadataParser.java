/*
 * Scans a font's table directory for the meta table and returns a slice over its Emji data map.
 * Offsets are read big-endian through a duplicate, so the caller's buffer keeps its position and
 * limit.
 */
package support;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class MetadataParser {
    private static final int META_TABLE = 0x6D657461; // "meta"
    private static final int EMOJI_TAG = 0x456D6A69; // "Emji"

    private MetadataParser() {
    }

    /** The emoji metadata of an OpenType font: the "Emji" data map of its meta table. */
    public static ByteBuffer parse(ByteBuffer font) throws IOException {
        ByteBuffer in = font.duplicate().order(ByteOrder.BIG_ENDIAN);
        // The table count is at byte 4 of the header; masking reads it as unsigned.
        int tables = in.getShort(4) & 0xFFFF;
        for (int i = 0; i < tables; i++) {
            // Table records follow the 12-byte header, 16 bytes each, with the table offset at
            // byte 8.
            int record = 12 + 16 * i;
            if (in.getInt(record) != META_TABLE) {
                continue;
            }
            int meta = in.getInt(record + 8);
            int maps = in.getInt(meta + 12);
            for (int j = 0; j < maps; j++) {
                // Data maps follow a 16-byte meta header, 12 bytes each: tag, offset from the meta
                // table, length.
                int map = meta + 16 + 12 * j;
                if (in.getInt(map) == EMOJI_TAG) {
                    int start = meta + in.getInt(map + 4);
                    // With meta at 500, offset 40 and length 100, the slice covers bytes 540 to
                    // 640.
                    in.position(start).limit(start + in.getInt(map + 8));
                    return in.slice();
                }
            }
        }
        // Reached when no meta table exists or it has no Emji map.
        throw new IOException("Cannot read metadata.");
    }
}

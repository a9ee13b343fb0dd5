/*
 * Maps a content URI's file read-only into memory through the content resolver.
 */
package support;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;

public final class FileMapper {
    private FileMapper() {
    }

    /** The file at uri mapped read-only into memory; null when it cannot be opened. */
    public static MappedByteBuffer map(Context context, Uri uri) {
        // The descriptor and stream close after mapping; a FileChannel mapping stays valid after
        // its channel is closed.
        try (ParcelFileDescriptor fd = context.getContentResolver().openFileDescriptor(uri, "r")) {
            if (fd == null) {
                return null;
            }
            try (FileInputStream in = new FileInputStream(fd.getFileDescriptor())) {
                FileChannel channel = in.getChannel();
                return channel.map(FileChannel.MapMode.READ_ONLY, 0, channel.size());
            }
        } catch (IOException e) {
            // Any I/O failure, including a missing file, becomes null instead of an exception.
            return null;
        }
    }
}

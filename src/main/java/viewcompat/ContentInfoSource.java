/*
 * Declares read access to received content and the platform ContentInfo behind it.
 */
package viewcompat;

import android.content.ClipData;
import android.view.ContentInfo;

/** Content received by a view: its source, flags and clip. */
public interface ContentInfoSource {
    int getSource();

    int getFlags();

    ClipData getClip();

    ContentInfo getContentInfo();
}

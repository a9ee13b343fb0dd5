package viewcompat;

import android.content.ClipData;
import android.view.ContentInfo;

/** Content received by a view: its source, flags and clip. */
public interface ContentInfoSource {
    int getSource2();

    int getFlags2();

    ClipData getClip2();

    ContentInfo getContentInfo();
}

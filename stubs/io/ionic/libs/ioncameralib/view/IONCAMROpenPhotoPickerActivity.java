// Stands in for the Ionic camera library's photo picker activity (io.ionic.libs:ioncamera-android).
package io.ionic.libs.ioncameralib.view;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

/** Lets the user pick photos and returns them to the caller. */
public class IONCAMROpenPhotoPickerActivity extends Activity {
  /** Keeps read access to a picked URI after this activity finishes. */
  public void o(Uri uri) {
    try {
      getContentResolver().takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
    } catch (SecurityException e) {
      Log.w("PhotoPicker", "No persistable read permission for " + uri);
    }
  }
}

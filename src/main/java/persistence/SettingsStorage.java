/*
 * Resolves the files folder once, at construction, and keeps that File for later use.
 */
package persistence;

import android.content.Context;
import java.io.File;

/** Where the settings cache is kept: the application's files folder. */
public class SettingsStorage {
    public final File filesDir;

    public SettingsStorage(Context context) {
        this.filesDir = context.getFilesDir();
    }
}

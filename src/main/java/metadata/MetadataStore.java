/*
 * Serializes a session's user id and custom keys to JSON and writes each to its own file in the
 * session's folder from FileStore; rollouts are only turned into a JSON string. Each write
 * replaces the whole file with UTF-8 text. On an I/O error the partly written file is deleted and
 * the error is only logged, so callers never see an exception. The write methods take the session
 * id as a parameter and run on the calling thread.
 */
package metadata;

import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicMarkableReference;

import org.json.JSONArray;
import org.json.JSONObject;

// Writes a session's user data, custom keys and rollouts as JSON files of the session.
public final class MetadataStore {
    public static final Charset CHARSET = StandardCharsets.UTF_8;
    public final FileStore fileStore;
    // the session that the user id set through currentValue is written to
    public final String sessionId;
    // the latest user id set and whether it still has to be written
    public final Object currentValue = new AtomicMarkableReference<String>(null, false);
    // the background workers that the writes are submitted to
    public final Object workers;

    public MetadataStore(FileStore fileStore, String sessionId, Object workers) {
        this.fileStore = fileStore;
        this.sessionId = sessionId;
        this.workers = workers;
    }

    public void writeUserId(String sessionId, String userId) {
        Map<String, String> data = new HashMap<>();
        // The map holds only the userId key, so the file reads {"userId":...}; the sessionId
        // parameter, not the field, picks the folder.
        data.put("userId", userId);
        write(fileStore.getSessionFile(sessionId, "user-data"), new JSONObject(data).toString());
    }

    public void writeKeys(String sessionId, Map keys, boolean isInternal) {
        // Internal and public keys go to separate files, internal-keys and keys, so writing one
        // set never overwrites the other.
        write(fileStore.getSessionFile(sessionId, isInternal ? "internal-keys" : "keys"), new JSONObject(keys).toString());
    }

    /**
     * Only builds the string, as {"rolloutsState":[...]}; nothing is written to disk here.
     */
    public static String serializeRollouts(List rollouts) {
        Map<String, Object> data = new HashMap<>();
        data.put("rolloutsState", new JSONArray(rollouts));
        return new JSONObject(data).toString();
    }

    public static void deleteWithReason(File file, String reason) {
        Log.d("FirebaseCrashlytics", reason + ". Deleting " + file);
        deleteFile(file);
    }

    public static void deleteFile(File file) {
        // A missing file is not an error; a warning is logged only when a file exists and cannot
        // be deleted.
        if (file.exists() && !file.delete()) {
            Log.w("FirebaseCrashlytics", "Could not delete " + file);
        }
    }

    private static void write(File file, String json) {
        // FileOutputStream truncates an existing file, and an IOException thrown while closing the
        // writer reaches the same handler.
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), CHARSET)) {
            writer.write(json);
        } catch (IOException e) {
            Log.w("FirebaseCrashlytics", "Error writing " + file, e);
            deleteFile(file);
        }
    }
}

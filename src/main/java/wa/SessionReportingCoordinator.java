/*
 * Writes each event as one JSON file in a folder named after the event's session, and logs a
 * failed write or failed JSON build instead of throwing.
 */
package wa;

import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;

import org.json.JSONException;
import org.json.JSONObject;

import sa.EventMetadata;

/** Writes events as JSON files into the folder of their session under sessionsDir. */
public final class SessionReportingCoordinator {
    public final File sessionsDir;

    public SessionReportingCoordinator(File sessionsDir) {
        this.sessionsDir = sessionsDir;
    }

    public void persistEvent(Throwable error, Thread thread, String type, EventMetadata event, boolean allThreads) {
        File dir = new File(sessionsDir, event.sessionId);
        String[] old = dir.list();
        // The name counts the folder's current entries, so type "crash" at timestamp 5 with two
        // files present becomes crash_5_2.json; a missing folder lists as null and counts 0, and
        // opening the writer then fails into the catch below.
        File file = new File(dir, type + "_" + event.timestamp + "_" + (old == null ? 0 : old.length) + ".json");
        try (Writer out = new FileWriter(file)) {
            JSONObject json = new JSONObject()
                    .put("type", type)
                    .put("timestamp", event.timestamp)
                    .put("thread", thread.getName())
                    .put("exception", String.valueOf(error))
                    .put("keys", new JSONObject(event.additionalCustomKeys));
            out.write(json.toString());
        } catch (IOException | JSONException e) {
            Log.e("FirebaseCrashlytics", "Could not persist event for session " + event.sessionId, e);
        }
    }
}

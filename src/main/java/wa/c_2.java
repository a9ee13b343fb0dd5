package wa;

import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;

import org.json.JSONException;
import org.json.JSONObject;

/** Writes events as JSON files into the folder of their session under a. */
public final class c_2 {
    public final File a;

    public c_2(File a) {
        this.a = a;
    }

    public void k(Throwable error, Thread thread, String type, sa.c_2 event, boolean allThreads) {
        File dir = new File(a, event.a);
        String[] old = dir.list();
        File file = new File(dir, type + "_" + event.b + "_" + (old == null ? 0 : old.length) + ".json");
        try (Writer out = new FileWriter(file)) {
            JSONObject json = new JSONObject()
                    .put("type", type)
                    .put("timestamp", event.b)
                    .put("thread", thread.getName())
                    .put("exception", String.valueOf(error))
                    .put("keys", new JSONObject(event.c));
            out.write(json.toString());
        } catch (IOException | JSONException e) {
            Log.e("FirebaseCrashlytics", "Could not persist event for session " + event.a, e);
        }
    }
}

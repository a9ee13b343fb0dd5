/*
 * Maps a session id and a file name to root/sessions/<id>/<name> and creates the folders on
 * demand.
 */
package metadata;

import java.io.File;

// Lays out per-session files under a root directory.
public final class FileStore {
    private final File root;

    public FileStore(File root) {
        this.root = root;
    }

    public File getSessionFile(String sessionId, String name) {
        // For example, session "s1" and name "keys" give root/sessions/s1/keys; mkdirs does
        // nothing when the folders already exist.
        File dir = new File(new File(root, "sessions"), sessionId);
        dir.mkdirs();
        return new File(dir, name);
    }
}

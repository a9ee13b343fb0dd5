/*
 * Flushes the user id pending on the metadata store: under the reference's lock it reads the id
 * and clears the mark, then it writes the id outside the lock.
 */
package session;

import java.util.concurrent.atomic.AtomicMarkableReference;

import metadata.MetadataStore;

// Kind 3: writes the metadata store's pending user id, once, to the store's session.
public final class SessionTask implements Runnable {
    public final int kind;
    public final Object target;

    public SessionTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        MetadataStore store = (MetadataStore) target;
        AtomicMarkableReference<String> pending = (AtomicMarkableReference<String>) store.currentValue;
        String userId;
        synchronized (pending) {
            // Unmarked means there is nothing new to write, so repeated runs write at most once
            // per change.
            if (!pending.isMarked()) {
                return;
            }
            userId = pending.getReference();
            // Clearing the mark inside the lock means a second run finds nothing to write; an id
            // set after this point marks the reference again.
            pending.set(userId, false);
        }
        // Written outside the lock, so the write to the store does not block code that sets a new
        // id.
        store.writeUserId(store.sessionId, userId);
    }
}

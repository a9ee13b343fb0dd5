/*
 * Ties a store to a user id slot that starts null and unmarked; both fields are typed as Object.
 */
package session;

import java.util.concurrent.atomic.AtomicMarkableReference;

import metadata.MetadataStore;

// A session's user id and the store its metadata is written to.
public final class SessionMetadata {
    public final Object store;
    public final Object userId = new AtomicMarkableReference<String>(null, false);

    public SessionMetadata(MetadataStore store) {
        this.store = store;
    }
}

/*
 * Each instance gets its own key map, created with the object; the field is final, so it is never
 * replaced.
 */
package qa;

import dc.KeysMap;

/** The user's data attached to crash reports: customKeys holds them. */
public final class UserMetadata {
    public final KeysMap customKeys = new KeysMap();
}

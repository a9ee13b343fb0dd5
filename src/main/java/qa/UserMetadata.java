package qa;

import dc.j;

/** The user's data attached to crash reports: c0 holds the custom keys. */
public final class UserMetadata {
    public final j c0 = new j();
}

package qa;

import dc.j;

/** The user's data attached to crash reports: customKeys holds them. */
public final class UserMetadata {
    public final j customKeys = new j();
}

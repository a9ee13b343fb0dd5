package r1;

import qb.ActivityLauncher;

public final class Launchers {
    /** Runs the given block at once on the calling thread. */
    public static final ActivityLauncher DEFAULT = input -> ((Runnable) input).run();
}

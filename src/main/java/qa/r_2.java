package qa;

import java.util.concurrent.atomic.AtomicBoolean;

/** The crash handler; e is set while it is handling a crash. */
public final class r_2 {
    public final AtomicBoolean e = new AtomicBoolean();
}

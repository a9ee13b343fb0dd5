/*
 * AtomicBoolean lets threads test and set the handling flag atomically, for example with
 * compareAndSet.
 */
package qa;

import java.util.concurrent.atomic.AtomicBoolean;

/** The crash handler; handling is set while it is handling a crash. */
public final class CrashHandler {
    public final AtomicBoolean handling = new AtomicBoolean();
}

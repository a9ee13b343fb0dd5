/*
 * Immutable; who is the key used to look up the fragment in ActiveFragments.
 */
package app.settings;

/** An intent sender launched for a fragment, waiting for its result. */
public class LaunchRecord {
    public final String who;
    public final int requestCode;

    public LaunchRecord(String who, int requestCode) {
        this.who = who;
        this.requestCode = requestCode;
    }
}

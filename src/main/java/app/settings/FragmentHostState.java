/*
 * Pairs a queue of launch records, oldest first, with a map of fragments keyed by who, so a result
 * can be traced from its oldest record to the fragment that record names.
 */
package app.settings;

import android.content.Intent;
import java.util.ArrayDeque;
import java.util.HashMap;

/** A fragment host's active fragments and the intent senders it launched for them, oldest first. */
public class FragmentHostState {
    public final ArrayDeque<LaunchRecord> pendingIntentSenders = new ArrayDeque<>();
    public final ActiveFragments activeFragments = new ActiveFragments();

    /** A fragment that takes the results of the launches made for it. */
    public interface HostedFragment {
        void deliverActivityResult(int requestCode, int resultCode, Intent data);
    }

    /** Active fragments by their who id. */
    public static class ActiveFragments extends HashMap<String, HostedFragment> {
        public HostedFragment findByWho(String who) {
            // Returns null for a who that is not in the map.
            return get(who);
        }
    }
}

package qa;

import android.content.Context;

import java.util.Arrays;

import wa.c_2;

/** Crash reporting controller. Sessions are the folders under the reporter's directory. */
public final class l_2 {
    public final Context a;
    public final UserMetadata d = new UserMetadata();
    public final c_2 m;
    public final r_2 n;

    public l_2(Context a, c_2 m, r_2 n) {
        this.a = a;
        this.m = m;
        this.n = n;
    }

    /** The id of the newest open session, or null when none is open. */
    public String e() {
        String[] sessions = m.a.list();
        if (sessions == null || sessions.length == 0) {
            return null;
        }
        Arrays.sort(sessions);
        return sessions[sessions.length - 1];
    }
}

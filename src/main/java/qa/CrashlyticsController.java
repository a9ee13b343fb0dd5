/*
 * Holds the context, user metadata, reporting coordinator and crash handler, and picks the current
 * session from the sessions directory listing.
 */
package qa;

import android.content.Context;

import java.util.Arrays;

import wa.SessionReportingCoordinator;

/** Crash reporting controller. Sessions are the folders under the reporter's directory. */
public final class CrashlyticsController {
    public final Context context;
    public final UserMetadata userMetadata = new UserMetadata();
    public final SessionReportingCoordinator reportingCoordinator;
    public final CrashHandler crashHandler;

    public CrashlyticsController(Context context, SessionReportingCoordinator reportingCoordinator,
            CrashHandler crashHandler) {
        this.context = context;
        this.reportingCoordinator = reportingCoordinator;
        this.crashHandler = crashHandler;
    }

    /** The id of the newest open session, or null when none is open. */
    public String getCurrentSessionId() {
        // The listing may be null when the directory cannot be read, and every entry's name
        // counts.
        String[] sessions = reportingCoordinator.sessionsDir.list();
        if (sessions == null || sessions.length == 0) {
            return null;
        }
        // Sorted in String order and the last name wins: {"a2", "a10"} sorts as a10, a2, so a2 is
        // returned.
        Arrays.sort(sessions);
        return sessions[sessions.length - 1];
    }
}

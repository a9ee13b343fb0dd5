package t8;

import android.util.Log;

public final class o6_2 {
    public static void a(String tag, String message) {
        Log.d(tag, message);
    }
}

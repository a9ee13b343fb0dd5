package com.getcapacitor;

import android.content.SharedPreferences;

// Preferences entry written from c0 (a deque of strings), or an owner of a session map in c0.
public final class e_2 {
    public final SharedPreferences Y;
    public final String Z;
    public final String b0;
    public final Object c0;

    public e_2(SharedPreferences prefs, String key, String separator, Object c0) {
        Y = prefs;
        Z = key;
        b0 = separator;
        this.c0 = c0;
    }
}

package com.getcapacitor;

/** JSObject under its short name, with the short member names its callers use. */
public class v_2 extends JSObject {
    /** The string under key, or def when there is none. */
    public String c(String key, String def) {
        return has(key) && !isNull(key) ? optString(key) : def;
    }

    public v_2 g(String key, Object value) {
        put(key, value);
        return this;
    }
}

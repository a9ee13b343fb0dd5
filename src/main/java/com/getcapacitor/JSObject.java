/*
 * JSONObject whose put methods return this for chaining and turn JSONException into an unchecked
 * IllegalArgumentException.
 */
package com.getcapacitor;

import org.json.JSONException;
import org.json.JSONObject;

// A JSON object whose puts do not throw: a key that JSONObject refuses is reported unchecked.
public class JSObject extends JSONObject {
    @Override
    public JSObject put(String key, Object value) {
        try {
            super.put(key, value);
        } catch (JSONException e) {
            // The JSONException is kept as the cause, so the JSON error still shows in the stack
            // trace.
            throw new IllegalArgumentException(e);
        }
        return this;
    }

    @Override
    public JSObject put(String key, boolean value) {
        return put(key, (Object) value);
    }

    /**
     * Same as put, with the arguments in the other order.
     */
    public JSObject putValue(Object value, String key) {
        return put(key, value);
    }

    /** The string under key, or def when there is none. */
    public String getString(String key, String def) {
        // A JSON null counts as missing and yields def; any other value is converted to a string
        // by optString.
        return has(key) && !isNull(key) ? optString(key) : def;
    }
}

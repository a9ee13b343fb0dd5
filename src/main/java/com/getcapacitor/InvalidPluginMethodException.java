/*
 * Checked exception carrying only a message, so callers must declare or catch it.
 */
package com.getcapacitor;

// A plugin has no method of the called name.
public final class InvalidPluginMethodException extends Exception {
    public InvalidPluginMethodException(String message) {
        super(message);
    }
}

/*
 * Wraps whatever stopped a plugin class from being instantiated, keeping it as the cause.
 */
package com.getcapacitor;

// A plugin class could not be instantiated.
public final class PluginLoadException extends Exception {
    public PluginLoadException(String message, Throwable cause) {
        super(message, cause);
    }
}

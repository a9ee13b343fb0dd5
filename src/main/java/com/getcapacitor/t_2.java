package com.getcapacitor;

// A plugin class could not be instantiated.
public final class t_2 extends Exception {
    public t_2(String message, Throwable cause) {
        super(message, cause);
    }
}

package com.getcapacitor;

// A plugin has no method of the called name.
public final class g0_2 extends Exception {
    public g0_2(String message) {
        super(message);
    }
}

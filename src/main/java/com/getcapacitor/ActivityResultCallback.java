package com.getcapacitor;

// Receives the result of a launched request (a permission map or an activity result).
public interface ActivityResultCallback {
    void onActivityResult(Object result);
}

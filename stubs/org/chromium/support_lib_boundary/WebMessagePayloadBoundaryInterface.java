// Stands in for Chromium's support_lib_boundary WebMessagePayloadBoundaryInterface (a message's string or array buffer payload).
package org.chromium.support_lib_boundary;

public interface WebMessagePayloadBoundaryInterface {
    int getType();

    String getAsString();

    byte[] getAsArrayBuffer();
}

/*
 * Creates a Shader for the given packed Size.
 */
package k2;

import android.graphics.Shader;

import j2.Size;

public interface ShaderSource {
    Shader createShader(Size size);
}

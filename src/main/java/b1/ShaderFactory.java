/*
 * get works only for kind 23 with a ShaderSpan owner; any other kind throws, and an owner of any
 * other type fails the cast.
 */
package b1;

import app.text.style.ShaderSpan;

import j2.Size;

import java.util.function.Supplier;

public final class ShaderFactory implements Supplier {
    public final int kind;
    public final Object owner;

    public ShaderFactory(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    /** The shader the span's source makes for the size in its state; none while that is unspecified. */
    @Override
    public Object get() {
        if (this.kind != 23) {
            throw new IllegalStateException("Unknown shader factory kind " + this.kind);
        }
        ShaderSpan span = (ShaderSpan) this.owner;
        Size size = (Size) span.sizeState.getValue();
        // The size is read again on every get, so a new size in the state yields a shader made for
        // that size.
        return size.packedValue == Size.UNSPECIFIED ? null : span.shaderSource.createShader(size);
    }
}

/*
 * Text span that sets the paint's shader from a lazily held value, after applying its fraction to
 * the paint through ShaderUtils.
 */
package app.text.style;

import android.graphics.Shader;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

import b1.ShaderFactory;

import j2.Size;

import k2.ShaderSource;

import r1.LazyValue;
import r1.MutableState;
import r1.Snapshots;

import t3.ShaderUtils;

public final class ShaderSpan extends CharacterStyle implements UpdateAppearance {
    public final float fraction;
    public final LazyValue shaderState;
    public final MutableState sizeState;
    public final ShaderSource shaderSource;

    public ShaderSpan(ShaderSource shaderSource, float fraction) {
        this.shaderSource = shaderSource;
        this.fraction = fraction;
        // The size state starts at Size.UNSPECIFIED, and the shader factory receives this span
        // before being wrapped in shaderState.
        this.sizeState = Snapshots.mutableStateOf(new Size(Size.UNSPECIFIED));
        ShaderFactory shaderFactory = new ShaderFactory(23, this);
        this.shaderState = new LazyValue(shaderFactory);
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        ShaderUtils.applyFraction(textPaint, this.fraction);
        // shaderState is read on every call, and whatever it yields, null included, replaces the
        // paint's shader.
        textPaint.setShader((Shader) this.shaderState.getValue());
    }
}

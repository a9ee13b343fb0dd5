/*
 * Text span that applies a DrawStyle to the paint on every draw-state update. The fill singleton
 * switches the paint to FILL and returns. A StrokeStyle switches it to STROKE, copies width,
 * miter, join and cap, and clears any path effect. Any other style, or a null paint, changes
 * nothing.
 */
package app.text.style;

import android.graphics.Paint;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

import m2.DrawStyle;
import m2.FillStyle;
import m2.StrokeStyle;

import kotlin.jvm.internal.Intrinsics;

public final class PaintStyleSpan extends CharacterStyle implements UpdateAppearance {
    public final DrawStyle drawStyle;

    public PaintStyleSpan(DrawStyle drawStyle) {
        this.drawStyle = drawStyle;
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        if (textPaint != null) {
            DrawStyle drawStyle = this.drawStyle;
            if (Intrinsics.areEqual(drawStyle, FillStyle.INSTANCE)) {
                textPaint.setStyle(Paint.Style.FILL);
                return;
            }
            if (drawStyle instanceof StrokeStyle) {
                textPaint.setStyle(Paint.Style.STROKE);
                StrokeStyle strokeStyle = (StrokeStyle) drawStyle;
                textPaint.setStrokeWidth(strokeStyle.width);
                textPaint.setStrokeMiter(strokeStyle.miter);
                int join = strokeStyle.join;
                // Join codes map 0 to MITER, 1 to ROUND and 2 to BEVEL, and any other code, such
                // as 7, falls back to MITER.
                textPaint.setStrokeJoin(join == 0 ? Paint.Join.MITER : join == 1 ? Paint.Join.ROUND : join == 2 ? Paint.Join.BEVEL : Paint.Join.MITER);
                int cap = strokeStyle.cap;
                // Cap codes map 0, 1 and 2 to BUTT, ROUND and SQUARE, and any other code falls
                // back to BUTT.
                textPaint.setStrokeCap(cap == 0 ? Paint.Cap.BUTT : cap == 1 ? Paint.Cap.ROUND : cap == 2 ? Paint.Cap.SQUARE : Paint.Cap.BUTT);
                textPaint.setPathEffect(null);
            }
        }
    }
}

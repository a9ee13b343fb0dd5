/*
 * Checks that PaintStyleSpan switches a TextPaint to stroke with the given width, join and cap,
 * and back to fill.
 */
package app.text.style;

import static org.junit.Assert.*;

import android.graphics.Paint;
import android.text.TextPaint;
import java.util.List;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class PaintStyleSpanTest {
    @Test
    public void setsStrokeOrFill() {
        TextPaint p = new TextPaint();
        new PaintStyleSpan(new m2.StrokeStyle(3f, 5f, 1, 2)).updateDrawState(p);
        // The ints 1 and 2 are expected to give Paint.Join.ROUND and Paint.Cap.SQUARE, their
        // positions in those enums.
        assertEquals(List.of(Paint.Style.STROKE, 3f, Paint.Join.ROUND, Paint.Cap.SQUARE),
                List.of(p.getStyle(), p.getStrokeWidth(), p.getStrokeJoin(), p.getStrokeCap()));
        new PaintStyleSpan(m2.FillStyle.INSTANCE).updateDrawState(p);
        assertEquals(Paint.Style.FILL, p.getStyle());
    }
}

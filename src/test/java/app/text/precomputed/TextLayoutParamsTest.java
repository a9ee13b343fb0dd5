/*
 * Checks that TextLayoutParams built from a paint and layout settings equals one built from
 * PrecomputedText.Params with the same values, and that equality follows the paint's attributes.
 */
package app.text.precomputed;

import static android.text.TextDirectionHeuristics.LTR;
import static org.junit.Assert.*;

import android.text.PrecomputedText;
import android.text.TextPaint;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class TextLayoutParamsTest {
    @Test
    public void equalByPaintAttributes() {
        TextPaint a = new TextPaint();
        TextPaint b = new TextPaint();
        TextLayoutParams params = new TextLayoutParams(a, LTR, 1, 0);
        assertEquals(params, new TextLayoutParams(new PrecomputedText.Params.Builder(b).setTextDirection(LTR).setBreakStrategy(1).setHyphenationFrequency(0).build()));
        // Changing only the text size of b makes the params differ, even though direction, break
        // strategy and hyphenation stay the same.
        b.setTextSize(99f);
        assertNotEquals(params, new TextLayoutParams(b, LTR, 1, 0));
    }
}

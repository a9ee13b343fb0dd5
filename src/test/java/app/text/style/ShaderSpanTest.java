/*
 * Checks that ShaderSpan applies its alpha on every update but sets a shader only once its size
 * state holds a size the factory answers.
 */
package app.text.style;

import static org.junit.Assert.*;

import android.graphics.*;
import android.text.TextPaint;
import j2.Size;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class ShaderSpanTest {
    @Test
    public void setsShaderForStateSize() {
        Shader made = new LinearGradient(0, 0, 1, 1, 0, 0, Shader.TileMode.CLAMP);
        ShaderSpan span = new ShaderSpan(size -> size.packedValue == 42 ? made : null, 0.5f);
        TextPaint p = new TextPaint();
        span.updateDrawState(p);
        assertNull(p.getShader());
        // Alpha 0.5 scales to 0.5 × 255 = 127.5, which the expected 128 shows is rounded up.
        assertEquals(128, p.getAlpha());
        // Setting the size state to 42 makes the factory return the gradient on the next
        // draw-state update.
        span.sizeState.setValue(new Size(42));
        span.updateDrawState(p);
        assertSame(made, p.getShader());
    }
}

/*
 * Checks that DoubleUri equality compares both ContentRequest fields by value and by position, so
 * swapping the two requests gives an unequal pair.
 */
package app.filesystem;

import static org.junit.Assert.*;

import be.ContentRequest;
import org.junit.Test;

public class DoubleUriTest {
    @Test
    public void equalWithBothFieldsInOrder() {
        ContentRequest a = new ContentRequest("a", "DATA"), b = new ContentRequest("b", null);
        assertEquals(new DoubleUri(a, b), new DoubleUri(new ContentRequest("a", "DATA"), b));
        assertNotEquals(new DoubleUri(a, b), new DoubleUri(b, a));
    }
}

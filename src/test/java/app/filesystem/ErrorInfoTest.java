/*
 * Checks that ErrorInfo equality needs both its first and its second string to match; changing
 * either one breaks it.
 */
package app.filesystem;

import static org.junit.Assert.*;

import org.junit.Test;

public class ErrorInfoTest {
    @Test
    public void equalWithBothFields() {
        assertEquals(new ErrorInfo("c", "m"), new ErrorInfo("c", "m"));
        assertNotEquals(new ErrorInfo("c", "m"), new ErrorInfo("c", "x"));
        assertNotEquals(new ErrorInfo("c", "m"), new ErrorInfo("x", "m"));
    }
}

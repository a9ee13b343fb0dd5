/*
 * resumeSingle(4) parks a continuation in owner.pending. Resuming with "abcdefg" yields "efg", the
 * suffix starting at index 4, so the stored argument shapes the caller's result.
 */
package app.coroutine.states;

import ke.ContinuationImpl;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class ResumeFourthStepTest {
    @Test
    public void completesCallerWithResult() {
        Object[] got = new Object[1];
        SuspendingFlow owner = new SuspendingFlow();
        owner.resumeSingle(4, new ContinuationImpl(null) {
            public Object invokeSuspend(Object r) { return got[0] = r; }
        });
        owner.pending.resumeWith("abcdefg");
        Assert.assertEquals("efg", got[0]);
    }
}

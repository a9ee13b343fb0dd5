/*
 * awaitPair parks the caller's continuation in owner.pending. Resuming it with "answer" must reach
 * the caller unchanged, which the overridden invokeSuspend records.
 */
package app.coroutine.states;

import ke.ContinuationImpl;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class ResumeFirstStepTest {
    @Test
    public void completesCallerWithResult() {
        Object[] got = new Object[1];
        ResumeStateMachine owner = new ResumeStateMachine();
        owner.awaitPair(3, 4, new ContinuationImpl(null) {
            public Object invokeSuspend(Object r) { return got[0] = r; }
        });
        owner.pending.resumeWith("answer");
        Assert.assertEquals("answer", got[0]);
    }
}

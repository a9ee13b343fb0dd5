/*
 * awaitSingle(7) parks the caller's continuation in owner.pending. The value 42L it is resumed
 * with reaches the caller unchanged, so the argument 7 does not alter the result.
 */
package app.coroutine.states;

import ke.ContinuationImpl;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class ResumeSecondStepTest {
    @Test
    public void completesCallerWithResult() {
        Object[] got = new Object[1];
        ResumeStateMachine owner = new ResumeStateMachine();
        owner.awaitSingle(7, new ContinuationImpl(null) {
            public Object invokeSuspend(Object r) { return got[0] = r; }
        });
        owner.pending.resumeWith(42L);
        Assert.assertEquals(42L, got[0]);
    }
}

/*
 * Continuation for SuspendingFlow.resumeSingle: invokeSuspend records the resumed result, sets the
 * sign bit of label and re-enters resumeSingle with itself, and never writes state or offset.
 */
package app.coroutine.states;

import ke.ContinuationImpl;

public final class ResumeFourthStep extends ContinuationImpl {
    public SuspendingFlow state;
    public long offset;
    public Object result;
    public int label;
    public final SuspendingFlow owner;

    public ResumeFourthStep(SuspendingFlow owner, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.resumeSingle(0L, this);
    }
}

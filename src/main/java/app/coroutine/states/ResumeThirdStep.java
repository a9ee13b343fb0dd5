/*
 * Continuation for SuspendingFlow.resumePair: on resume it stores the result, sets the sign bit of
 * label and calls resumePair with zeros and itself, never writing state, offset or length.
 */
package app.coroutine.states;

import ke.ContinuationImpl;

public final class ResumeThirdStep extends ContinuationImpl {
    public SuspendingFlow state;
    public long offset;
    public long length;
    public Object result;
    public int label;
    public final SuspendingFlow owner;

    public ResumeThirdStep(SuspendingFlow owner, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.resumePair(0L, 0L, this);
    }
}

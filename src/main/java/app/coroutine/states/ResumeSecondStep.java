/*
 * Continuation for ResumeStateMachine.awaitSingle: on resume it stores the result, sets the sign
 * bit of label, and calls awaitSingle again with zero and itself.
 */
package app.coroutine.states;

import ke.ContinuationImpl;

public final class ResumeSecondStep extends ContinuationImpl {
    public Object result;
    public int label;
    public final ResumeStateMachine owner;

    public ResumeSecondStep(ResumeStateMachine owner, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.awaitSingle(0L, this);
    }
}

package app.coroutine.states;

import ke.ContinuationImpl;

/**
 * Continuation for owner.awaitPair. Each resumption stores the result and re-enters the owner with
 * this same object.
 */
public final class ResumeFirstStep extends ContinuationImpl {
    public Object result;
    public int label;
    public final ResumeStateMachine owner;

    public ResumeFirstStep(ResumeStateMachine owner, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit marks a resumed call so the owner continues its state machine.
        this.label |= Integer.MIN_VALUE;
        return this.owner.awaitPair(0L, 0L, this);
    }
}

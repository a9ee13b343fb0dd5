/*
 * Implements two suspending calls as label-driven steps that share one await routine: label 0
 * publishes the arguments and parks the step, and label 1 clears them and returns the resumed
 * value.
 */
package app.coroutine.states;

import ie.Continuation;

import ke.ContinuationImpl;

import s8.ResultChecker;

/**
 * Asks for an answer and suspends until one is given: the call leaves its arguments in request
 * and its step in pending, and resuming pending completes the call with the answer.
 */
public final class ResumeStateMachine {
    public long[] request;
    public Continuation pending;

    public Object awaitPair(long first, long second, Continuation continuation) {
        ResumeFirstStep step;
        // A step of this type whose label has the sign bit set is being resumed, so
        // Integer.MIN_VALUE + 1 becomes label 1; any other continuation is wrapped in a new step.
        if (continuation instanceof ResumeFirstStep && (((ResumeFirstStep) continuation).label & Integer.MIN_VALUE) != 0) {
            step = (ResumeFirstStep) continuation;
            step.label -= Integer.MIN_VALUE;
        } else {
            step = new ResumeFirstStep(this, (ContinuationImpl) continuation);
        }
        // step is reassigned above, so the lambda needs this final copy.
        ResumeFirstStep parked = step;
        return await(step.result, step.label, step, new long[]{first, second}, () -> parked.label = 1);
    }

    public Object awaitSingle(long value, Continuation continuation) {
        ResumeSecondStep step;
        if (continuation instanceof ResumeSecondStep && (((ResumeSecondStep) continuation).label & Integer.MIN_VALUE) != 0) {
            step = (ResumeSecondStep) continuation;
            step.label -= Integer.MIN_VALUE;
        } else {
            step = new ResumeSecondStep(this, (ContinuationImpl) continuation);
        }
        ResumeSecondStep parked = step;
        return await(step.result, step.label, step, new long[]{value}, () -> parked.label = 1);
    }

    private Object await(Object result, int label, Continuation step, long[] args, Runnable advance) {
        // A failure result throws here before any field changes, whatever the label.
        ResultChecker.throwOnFailure(result);
        switch (label) {
            case 0:
                this.request = args;
                this.pending = step;
                // Setting label 1 before suspending is what routes the later resumption into case
                // 1.
                advance.run();
                return ContinuationImpl.SUSPENDED;
            case 1:
                this.request = null;
                this.pending = null;
                return result;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}

/*
 * Two suspending reads share the single pending slot: each stores its range in its own step and
 * parks it there, and on resumption cuts from the chunk it was resumed with; a second parked read
 * overwrites the first.
 */
package app.coroutine.states;

import ie.Continuation;

import ke.ContinuationImpl;

import s8.ResultChecker;

/**
 * A flow of text chunks read by suspending calls: a call parks its step in pending, and
 * resuming that step with the next chunk completes the call with its part of the chunk.
 */
public class SuspendingFlow {
    public Continuation pending;

    /** Waits for the next chunk and returns its length characters from offset. */
    public Object resumePair(long offset, long length, Continuation continuation) {
        ResumeThirdStep step;
        // A step of this type with the sign bit set is re-entering after a resume; clearing the
        // bit restores its saved label.
        if (continuation instanceof ResumeThirdStep && (((ResumeThirdStep) continuation).label & Integer.MIN_VALUE) != 0) {
            step = (ResumeThirdStep) continuation;
            step.label -= Integer.MIN_VALUE;
        } else {
            step = new ResumeThirdStep(this, (ContinuationImpl) continuation);
        }
        Object result = step.result;
        switch (step.label) {
            case 0:
                ResultChecker.throwOnFailure(result);
                // The arguments are kept on the step rather than in locals, because this frame is
                // gone when the resumed step re-enters at case 1.
                step.state = this;
                step.offset = offset;
                step.length = length;
                step.label = 1;
                this.pending = step;
                return ContinuationImpl.SUSPENDED;
            case 1:
                ResultChecker.throwOnFailure(result);
                // pending is cleared through the saved state, which frees the slot for the next
                // read.
                step.state.pending = null;
                // The result must be a CharSequence; for example, chunk "abcdef" with offset 1 and
                // length 3 gives "bcd", and a range past the chunk's end throws
                // IndexOutOfBoundsException.
                return ((CharSequence) result).subSequence((int) step.offset, (int) (step.offset + step.length)).toString();
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }

    /** Waits for the next chunk and returns the rest of it from offset. */
    public Object resumeSingle(long offset, Continuation continuation) {
        ResumeFourthStep step;
        if (continuation instanceof ResumeFourthStep && (((ResumeFourthStep) continuation).label & Integer.MIN_VALUE) != 0) {
            step = (ResumeFourthStep) continuation;
            step.label -= Integer.MIN_VALUE;
        } else {
            step = new ResumeFourthStep(this, (ContinuationImpl) continuation);
        }
        Object result = step.result;
        switch (step.label) {
            case 0:
                ResultChecker.throwOnFailure(result);
                step.state = this;
                step.offset = offset;
                step.label = 1;
                this.pending = step;
                return ContinuationImpl.SUSPENDED;
            case 1:
                ResultChecker.throwOnFailure(result);
                step.state.pending = null;
                // Takes from offset to the chunk's end: "abcdef" with offset 4 gives "ef", and an
                // offset equal to the length gives an empty string.
                return ((CharSequence) result).subSequence((int) step.offset, ((CharSequence) result).length()).toString();
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}

/*
 * Base for resumable steps. resumeWith runs invokeSuspend, turns a thrown error into a failure
 * value, and forwards every outcome except SUSPENDED to completion.
 */
package ke;

import ie.Continuation;
import s8.ResultChecker;

/** The state of a suspended function: resuming it runs invokeSuspend and hands a finished result on. */
public abstract class ContinuationImpl implements Continuation {
    /** Returned by invokeSuspend while the work waits for a later resume. */
    public static final Object SUSPENDED = new Object();

    public final Continuation completion;

    protected ContinuationImpl(Continuation completion) {
        this.completion = completion;
    }

    public abstract Object invokeSuspend(Object result);

    @Override
    public void resumeWith(Object result) {
        Object outcome;
        try {
            outcome = invokeSuspend(result);
        } catch (Throwable t) {
            // Catching Throwable keeps the error from unwinding into whoever resumed this step;
            // the failure travels on as an ordinary value instead.
            outcome = ResultChecker.createFailure(t);
        }
        // A null completion drops the outcome, so nothing is resumed after this step.
        if (outcome != SUSPENDED && completion != null) {
            completion.resumeWith(outcome);
        }
    }
}

/*
 * ContinuationImpl that also records its lambda's arity; unless a subclass overrides create,
 * calling it throws UnsupportedOperationException, so only lambdas that take a value can be
 * recreated.
 */
package ke;

import ie.Continuation;

/** A suspend lambda taking arity arguments. */
public abstract class SuspendLambda extends ContinuationImpl {
    public final int arity;

    protected SuspendLambda(int arity, Continuation completion) {
        super(completion);
        this.arity = arity;
    }

    /** Makes a fresh instance that runs with value and resumes completion; a lambda taking a value overrides it. */
    public Continuation create(Continuation completion, Object value) {
        throw new UnsupportedOperationException("create(Continuation, Object) is not overridden");
    }
}

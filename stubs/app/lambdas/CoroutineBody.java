package app.lambdas;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.continuations.Resumption;

/**
 * Stands in for kotlin.coroutines.jvm.internal.SuspendLambda, the base of a suspend block: a subclass creates its
 * copy for a completion with create(Object, Resumption) and runs its body in invokeSuspend. The create that
 * kotlinx.coroutines calls when it launches the block hands on to the subclass's one. The block is itself its
 * own continuation, under the continuation name the bodies use.
 */
public abstract class CoroutineBody extends SuspendLambda implements Resumption {
    protected CoroutineBody(int arity, Resumption completion) {
        super(arity, completion);
    }

    public abstract Resumption create(Object value, Resumption completion);

    @Override
    @SuppressWarnings("unchecked")
    public Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation<?>) create(value, Resumption.of((Continuation<Object>) completion));
    }
}

package lambdas;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import continuations.ContinuationHandle;

/**
 * Stands in for kotlin.coroutines.jvm.internal.SuspendLambda, the base of a suspend block: a subclass creates its
 * copy for a completion with create(Object, ContinuationHandle) and runs its body in invokeSuspend. The create that
 * kotlinx.coroutines calls when it launches the block hands on to the subclass's one. The block is itself its
 * own continuation, under the continuation name the bodies use.
 */
public abstract class SuspendBlock extends SuspendLambda implements ContinuationHandle {
    protected SuspendBlock(int arity, ContinuationHandle completion) {
        super(arity, completion);
    }

    public abstract ContinuationHandle create(Object value, ContinuationHandle completion);

    @Override
    @SuppressWarnings("unchecked")
    public Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation<?>) create(value, ContinuationHandle.of((Continuation<Object>) completion));
    }
}

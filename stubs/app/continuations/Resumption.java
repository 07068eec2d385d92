package app.continuations;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/**
 * Stands in for kotlin.coroutines.Continuation in the app's Java coroutine bodies. {@link #of} hands a
 * continuation of kotlinx.coroutines on under this name.
 */
public interface Resumption extends Continuation<Object> {
    static Resumption of(Continuation<Object> continuation) {
        if (continuation == null || continuation instanceof Resumption) {
            return (Resumption) continuation;
        }
        return new Resumption() {
            @Override
            public CoroutineContext getContext() {
                return continuation.getContext();
            }

            @Override
            public void resumeWith(Object result) {
                continuation.resumeWith(result);
            }
        };
    }
}

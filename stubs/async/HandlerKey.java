// Stand-in name for kotlinx.coroutines' CoroutineExceptionHandler.Key; hands on to it.
package async;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

public final class HandlerKey {
    public static final CoroutineContext.Key<CoroutineExceptionHandler> INSTANCE = CoroutineExceptionHandler.Key;

    private HandlerKey() {
    }
}

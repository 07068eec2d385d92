// Stand-in for Ktor's SilentSupervisor exception handler: swallows the failures of the engine's child jobs.
package support;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

public class SilentHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public SilentHandler(CoroutineContext.Key<?> key) {
        super(key);
    }

    @Override
    public void handleException(CoroutineContext context, Throwable exception) {
    }
}

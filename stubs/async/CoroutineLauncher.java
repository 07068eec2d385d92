package async;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * Stands in for kotlinx.coroutines.BuildersKt.launch as Java calls it with default arguments: bit 1 of
 * {@code defaults} stands for the default context, bit 2 for the default start.
 * It hands on to {@link coroutines.CoroutineBuilders}.
 */
public final class CoroutineLauncher {
    private CoroutineLauncher() {
    }

    public static Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start,
            Function2<?, ?, ?> block, int defaults) {
        return coroutines.CoroutineBuilders.launch(scope, context, start, block, defaults);
    }
}

// Stand-in for CoroutineContext.plus as R8 outlined it: a job and an exception handler as one context.
package util;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Job;

public final class ContextMerging {
    private ContextMerging() {
    }

    public static CoroutineContext combine(Job job, CoroutineContext handler) {
        return job.plus(handler);
    }
}

// Stand-in for WorkManager's WorkConstraintsTracker.listen: the job that tracks one spec's constraints; it stays
// active until the dispatcher cancels it.
package constraints;

import foreground.ForegroundDispatcher;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

import util.WorkSpec;

public final class ConstraintTracking {
    private ConstraintTracking() {
    }

    public static Job listen(Object tracker, WorkSpec workSpec, CoroutineDispatcher dispatcher, ForegroundDispatcher listener) {
        // This stub ignores every argument, so the listener never hears of constraint changes,
        // unlike WorkManager.
        return JobKt.Job((Job) null);
    }
}

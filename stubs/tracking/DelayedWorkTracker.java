// Stand-in for WorkManager's DelayedWorkTracker: the scheduler that delayed work is handed to.
package tracking;

import util.WorkSpec;

public class DelayedWorkTracker {
    public static final String TAG = "DelayedWorkTracker";

    public interface Scheduler {
        void schedule(WorkSpec... workSpecs);
    }

    public final Scheduler scheduler;

    public DelayedWorkTracker(Scheduler scheduler) {
        this.scheduler = scheduler;
    }
}

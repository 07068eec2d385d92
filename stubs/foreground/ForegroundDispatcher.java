// Stand-in for WorkManager's SystemForegroundDispatcher: the running work it tracks and the jobs tracking it.
package foreground;

import java.util.HashMap;
import java.util.Map;

import util.WorkSpec;

public class ForegroundDispatcher {
    public static class Processor {
        /**
         * Nothing here fills this map, so it stays empty until a caller puts work in;
         * WorkManager's Processor adds work to its maps as it starts it.
         */
        public final Map<String, WorkSpec> running = new HashMap<>();

        public WorkSpec getRunningWorkSpec(String id) {
            return running.get(id);
        }
    }

    public static class WorkManager {
        public final Processor processor = new Processor();
    }

    public static class TaskExecutor {
        public final Object dispatcher;

        public TaskExecutor(Object dispatcher) {
            this.dispatcher = dispatcher;
        }
    }

    public final Object lock = new Object();
    public final Map workSpecs = new HashMap();
    public final Map trackedJobs = new HashMap();
    public final WorkManager workManager;
    public final TaskExecutor taskExecutor;
    public final Object constraintsTracker;

    public ForegroundDispatcher(WorkManager workManager, TaskExecutor taskExecutor, Object constraintsTracker) {
        this.workManager = workManager;
        this.taskExecutor = taskExecutor;
        this.constraintsTracker = constraintsTracker;
    }
}

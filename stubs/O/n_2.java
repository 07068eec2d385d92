package O;

import com.google.android.gms.tasks.TaskExecutors;

import java.util.concurrent.Executor;

/** Stands in for the class of TaskExecutors.MAIN_THREAD (the main-thread executor): it hands each task on to it. */
public final class n_2 implements Executor {
    @Override
    public void execute(Runnable command) {
        TaskExecutors.MAIN_THREAD.execute(command);
    }
}

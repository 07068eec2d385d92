// Stand-in name for gms tasks' RuntimeExecutionException (the real class is served; this only names it).
package tasks;

import com.google.android.gms.tasks.RuntimeExecutionException;

public class ExecutionFailure extends RuntimeExecutionException {
    public ExecutionFailure(Throwable cause) {
        super(cause);
    }
}

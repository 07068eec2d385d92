// Stand-in for the gms tasks library's Task implementation: holds the outcome of one task.
package tasks;

/**
 * Completing a task here notifies no listeners, unlike gms tasks, which runs registered callbacks.
 */
public class TaskImpl {
    public boolean canceled;
    public boolean complete;
    public Object result;
    public Exception exception;

    public void cancel() {
        if (!complete) {
            complete = true;
            canceled = true;
        }
    }

    public void setException(Exception exception) {
        if (complete) {
            throw new IllegalStateException("Task is already complete");
        }
        complete = true;
        this.exception = exception;
    }

    public void setResult(Object result) {
        if (complete) {
            throw new IllegalStateException("Task is already complete");
        }
        complete = true;
        this.result = result;
    }
}

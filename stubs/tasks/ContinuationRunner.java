// Stand-in for the gms tasks library's continuation runner: the continuation and the task it completes.
package tasks;

public class ContinuationRunner {
    public interface Continuation {
        Object then(TaskImpl task) throws Exception;
    }

    public final Continuation continuation;
    public final TaskImpl resultTask;

    public ContinuationRunner(Continuation continuation, TaskImpl resultTask) {
        this.continuation = continuation;
        this.resultTask = resultTask;
    }
}

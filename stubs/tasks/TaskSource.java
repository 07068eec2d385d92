// Stand-in for gms tasks' TaskCompletionSource: owns the task that its producer completes.
package tasks;

public class TaskSource {
    public final TaskImpl task = new TaskImpl();
}

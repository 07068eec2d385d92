// Stand-in for gms tasks' Continuation, in the form TaggedHolder implements.
package tasks;

import com.google.android.gms.tasks.Task;

public interface TaskContinuation {
    Object collectList(Task task);
}

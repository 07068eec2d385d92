// Stand-in name for gms tasks' Tasks.forResult; hands on to the served library.
package results;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class TaskResults {
    private TaskResults() {
    }

    public static Task forResult(Object result) {
        return Tasks.forResult(result);
    }
}

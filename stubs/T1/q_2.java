package T1;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

/**
 * Stands in for com.google.android.gms.tasks.Task under its obfuscated name: b = addOnCompleteListener,
 * c = addOnCompleteListener(Executor, ...), d = addOnSuccessListener(Executor, ...). It hands them on to the task
 * it wraps.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class q_2 {
    public final Task task;

    public q_2(Task task) {
        this.task = task;
    }

    public q_2 b(OnCompleteListener listener) {
        task.addOnCompleteListener(listener);
        return this;
    }

    public q_2 c(Executor executor, OnCompleteListener listener) {
        task.addOnCompleteListener(executor, listener);
        return this;
    }

    public q_2 d(Executor executor, OnSuccessListener listener) {
        task.addOnSuccessListener(executor, listener);
        return this;
    }
}

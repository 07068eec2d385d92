package T1;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

/** Stand-in under the obfuscated name of the Play services {@link Task}: its members hand on to the real task. */
public final class q_2 {
    public final Task a;

    public q_2(Task task) {
        this.a = task;
    }

    /** addOnSuccessListener(Executor, OnSuccessListener). */
    @SuppressWarnings("unchecked")
    public final q_2 d(Executor executor, OnSuccessListener listener) {
        return new q_2(a.addOnSuccessListener(executor, listener));
    }
}

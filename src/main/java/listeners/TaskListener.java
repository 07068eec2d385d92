package listeners;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;

/** Task success listener that hands the result on to a Kotlin function (type is its selector). */
public final class TaskListener implements OnSuccessListener<Object> {
    /**
     * The type is stored only; onSuccess calls function the same way for every type.
     */
    public final int type;
    public final Function1<Object, ?> function;

    @SuppressWarnings("unchecked")
    public TaskListener(int type, Object function) {
        this.type = type;
        // Only the Function1 interface is checked here, so a non-function object throws
        // ClassCastException at construction, not on success.
        this.function = (Function1<Object, ?>) function;
    }

    @Override
    public void onSuccess(Object result) {
        function.invoke(result);
    }
}

package runtime;

/**
 * Stands in for kotlin.jvm.internal.Ref.ObjectRef (a final class) as the text watchers use it: a
 * mutable holder of the screen's pending translation job.
 */
public class JobRef {
    public Object job;
}

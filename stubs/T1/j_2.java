package T1;

import O.n_2;

/** Stands in for com.google.android.gms.tasks.TaskExecutors under its obfuscated name: a = MAIN_THREAD. */
public final class j_2 {
    public static final n_2 a = new n_2();

    private j_2() {
    }
}

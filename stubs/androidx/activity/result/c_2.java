package androidx.activity.result;

/** Stands in for androidx.activity.result.ActivityResultLauncher under its obfuscated name: a = launch. */
@SuppressWarnings({"rawtypes", "unchecked"})
public class c_2 {
    public final ActivityResultLauncher launcher;

    public c_2(ActivityResultLauncher launcher) {
        this.launcher = launcher;
    }

    public void a(Object input) {
        launcher.launch(input);
    }
}

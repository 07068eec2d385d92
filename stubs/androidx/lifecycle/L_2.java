// Stand-in for lifecycle's ViewModelProvider under its obfuscated name: the creation-extras key of the model key.
package androidx.lifecycle;

public final class L_2 {
    public static final Object b = "androidx.lifecycle.ViewModelProvider.DefaultKey";

    private L_2() {
    }
}

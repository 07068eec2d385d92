package androidx.lifecycle;

/** Stands in for androidx.lifecycle.LifecycleOwnerKt under its obfuscated name: b = getLifecycleScope. */
public final class H_2 {
    private H_2() {
    }

    public static LifecycleCoroutineScopeImpl b(LifecycleOwner owner) {
        return (LifecycleCoroutineScopeImpl) LifecycleOwnerKt.getLifecycleScope(owner);
    }
}

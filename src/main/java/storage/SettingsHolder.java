package storage;

import kotlin.Lazy;
import kotlin.LazyKt;

/** Holds the one settings store, created on first use. */
public final class SettingsHolder {
    /**
     * Kotlin's default lazy mode is synchronized, so only one store is built.
     */
    public static final Lazy<SettingsStore> settings = LazyKt.lazy(SettingsStore::new);

    private SettingsHolder() {
    }
}

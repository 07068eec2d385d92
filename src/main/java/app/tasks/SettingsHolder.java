package app.tasks;

import kotlin.Lazy;
import kotlin.LazyKt;

import storage.SettingsStore;

/** Holds the one settings store, created on first use. */
public final class SettingsHolder {
    public static final Lazy<SettingsStore> settings = LazyKt.lazy(SettingsStore::new);

    private SettingsHolder() {
    }
}

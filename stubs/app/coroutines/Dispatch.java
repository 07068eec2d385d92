package app.coroutines;

import app.dispatchers.DefaultDispatcher;

/** Stands in for kotlinx.coroutines.Dispatchers: DEFAULT is Dispatchers.Default. */
public final class Dispatch {
    public static final DefaultDispatcher DEFAULT = DefaultDispatcher.INSTANCE;

    private Dispatch() {
    }
}

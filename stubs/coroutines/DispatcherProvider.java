package coroutines;

import scheduling.DefaultScheduler;

/** Stands in for kotlinx.coroutines.Dispatchers: defaultScheduler is Dispatchers.Default. */
public final class DispatcherProvider {
    public static final DefaultScheduler defaultScheduler = DefaultScheduler.INSTANCE;

    private DispatcherProvider() {
    }
}

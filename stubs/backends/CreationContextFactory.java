// Stand-in for DataTransport's CreationContextFactory: the context and clocks backends are created with.
package backends;

import android.content.Context;

import time.MonotonicClock;
import time.WallClock;

/**
 * DataTransport's class also has create(String backendName), which this stub lacks.
 */
public class CreationContextFactory {
    public final Context context;
    public final WallClock wallClock;
    public final MonotonicClock monotonicClock;

    public CreationContextFactory(Context context, WallClock wallClock, MonotonicClock monotonicClock) {
        this.context = context;
        this.wallClock = wallClock;
        this.monotonicClock = monotonicClock;
    }
}

// Stand-in for two library roles R8 merged: ML Kit's TaskQueue (runner marker and queue) and a GA string preference.
package concurrent;

import java.util.ArrayDeque;
import java.util.concurrent.atomic.AtomicReference;

public class StateHolder {
    public final AtomicReference<Thread> runningThread = new AtomicReference<>();
    public final ArrayDeque<Runnable> queue = new ArrayDeque<>();
    public String value;

    public void drainQueue() {
        Runnable next;
        while ((next = queue.poll()) != null) {
            next.run();
        }
    }

    public String get() {
        return value;
    }

    public void set(String value) {
        this.value = value;
    }
}

package locks;

import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;

/** Stands in for kotlinx.coroutines.sync.MutexImpl: unlock hands on to a real mutex. */
public final class SimpleMutex {
    public final Mutex mutex = MutexKt.Mutex(false);

    public void unlock(Object owner) {
        mutex.unlock(owner);
    }
}

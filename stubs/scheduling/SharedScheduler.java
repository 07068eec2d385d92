// Stand-in for kotlinx.coroutines' shared IO scheduler: views of it limited to a number of parallel tasks.
package scheduling;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public class SharedScheduler {
    public static final SharedScheduler shared = new SharedScheduler();

    public CoroutineDispatcher limitedTo(int parallelism) {
        return Dispatchers.getIO().limitedParallelism(parallelism);
    }
}

// Stand-in for fragment's SpecialEffectsController.Operation: the signals of its running special effects, and
// complete() to complete it once they are done.
package signal;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class SpecialEffectsOperation {
    public final HashSet signals = new HashSet();
    public final List<Runnable> completionListeners = new ArrayList<>();
    public boolean completed;

    public void complete() {
        if (completed) {
            return;
        }
        completed = true;
        for (Runnable listener : completionListeners) {
            listener.run();
        }
    }
}

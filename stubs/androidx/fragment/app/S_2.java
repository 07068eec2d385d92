// Stand-in for fragment's SpecialEffectsController.Operation under its obfuscated name: the signals of its running
// special effects, and b() to complete it once they are done.
package androidx.fragment.app;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class S_2 {
    public final HashSet e = new HashSet();
    public final List<Runnable> completionListeners = new ArrayList<>();
    public boolean completed;

    public void b() {
        if (completed) {
            return;
        }
        completed = true;
        for (Runnable listener : completionListeners) {
            listener.run();
        }
    }
}

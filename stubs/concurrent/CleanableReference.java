// Stand-in for ML Kit's Cleaner reference: a phantom reference kept alive by its owners set.
package concurrent;

import java.lang.ref.PhantomReference;
import java.lang.ref.ReferenceQueue;
import java.util.Set;

public class CleanableReference extends PhantomReference<Object> {
    public final Set owners;
    public final Runnable action;

    public CleanableReference(Object referent, ReferenceQueue<Object> queue, Set owners, Runnable action) {
        super(referent, queue);
        this.owners = owners;
        this.action = action;
        owners.add(this);
    }

    @Override
    public void clear() {
        super.clear();
        action.run();
    }
}

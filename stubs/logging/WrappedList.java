// Stand-in for the multimap's per-key list view: reads through to the key's stored list.
package logging;

import java.util.AbstractList;
import java.util.List;

/**
 * Read-only, unlike Guava's view, which writes through.
 */
public class WrappedList extends AbstractList {
    public final ListMultimap owner;
    public final Object key;
    public final List delegate;
    public final WrappedList ancestor;

    public WrappedList(ListMultimap owner, Object key, List delegate, WrappedList ancestor) {
        this.owner = owner;
        this.key = key;
        this.delegate = delegate;
        this.ancestor = ancestor;
    }

    @Override
    public Object get(int index) {
        return delegate.get(index);
    }

    @Override
    public int size() {
        return delegate.size();
    }
}

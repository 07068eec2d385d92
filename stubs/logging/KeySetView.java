// Stand-in for the multimap's key set view: the keys of its backing map.
package logging;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

public class KeySetView extends AbstractSet {
    public final ListMultimap owner;
    public final Map map;

    public KeySetView(ListMultimap owner, Map map) {
        this.owner = owner;
        this.map = map;
    }

    @Override
    public Iterator iterator() {
        return map.keySet().iterator();
    }

    @Override
    public int size() {
        return map.size();
    }
}

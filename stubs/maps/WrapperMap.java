// Stand-in name for androidx.collection's SimpleArrayMap; the served class does the work.
package maps;

import androidx.collection.SimpleArrayMap;

public class WrapperMap extends SimpleArrayMap<Object, Object> {
    public WrapperMap(int capacity) {
        super(capacity);
    }
}

// Stand-in name for kotlin's List.lastIndex; hands on to the stdlib.
package collections;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ListIndices {
    private ListIndices() {
    }

    public static int lastIndex(List list) {
        return CollectionsKt.getLastIndex(list);
    }
}

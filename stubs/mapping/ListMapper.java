// Stand-in for the shaded Guava Lists.transform that ML Kit's text model uses: a list view that converts each
// element of the source list when it is read.
package mapping;

import java.util.AbstractList;
import java.util.List;
import java.util.function.Function;

public final class ListMapper {
    private ListMapper() {
    }

    public static AbstractList map(List from, Function mapper) {
        // Removal throws here; Guava's view removes from the source.
        return new AbstractList() {
            @Override
            public Object get(int index) {
                return mapper.apply(from.get(index));
            }

            @Override
            public int size() {
                return from.size();
            }
        };
    }
}

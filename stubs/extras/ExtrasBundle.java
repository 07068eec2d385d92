// Stand-in for lifecycle's CreationExtras: a map of extras.
package extras;

import java.util.LinkedHashMap;
import java.util.Map;

public class ExtrasBundle {
    public final Map<Object, Object> map = new LinkedHashMap<>();
}

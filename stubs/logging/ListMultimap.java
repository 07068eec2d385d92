// Stand-in for the map-backed list multimap ML Kit keeps latencies in (key to list of values).
package logging;

import java.util.HashMap;
import java.util.Map;

public class ListMultimap {
    public final Map backingMap = new HashMap();
    public KeySetView keySetView;
}

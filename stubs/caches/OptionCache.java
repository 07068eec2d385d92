// Stand-in for ML Kit's static option cache.
package caches;

import java.util.HashMap;
import java.util.Map;

public final class OptionCache {
    public static final Map entries = new HashMap();

    private OptionCache() {
    }
}

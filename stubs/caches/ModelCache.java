// Stand-in for ML Kit's static model cache.
package caches;

import java.util.HashMap;
import java.util.Map;

public final class ModelCache {
    public static final Map entries = new HashMap();

    private ModelCache() {
    }
}

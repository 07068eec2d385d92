// Stand-in for lifecycle's SavedStateHandlesVM under its obfuscated name: the saved-state handles by key.
package androidx.lifecycle;

import java.util.LinkedHashMap;
import java.util.Map;

public class J_2 extends K_2 {
    public final Map<String, Object> handles = new LinkedHashMap<>();
}

// Stand-in for lifecycle's SavedStateHandlesVM: the saved-state handles by key.
package modelinit;

import java.util.LinkedHashMap;
import java.util.Map;

public class SavedStateHandlesVM extends ViewModel {
    public final Map<String, Object> handles = new LinkedHashMap<>();
}

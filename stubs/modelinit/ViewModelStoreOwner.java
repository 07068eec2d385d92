// Stand-in for lifecycle's ViewModelStoreOwner; its store keeps models by key.
package modelinit;

import java.util.HashMap;

public interface ViewModelStoreOwner {
    class ViewModelStore {
        public final HashMap<String, ViewModel> map = new HashMap<>();
    }

    ViewModelStore getViewModelStore();
}

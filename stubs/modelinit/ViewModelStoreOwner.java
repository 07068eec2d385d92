// Stand-in for lifecycle's ViewModelStoreOwner under its obfuscated name; its store keeps models by key.
package androidx.lifecycle;

import java.util.HashMap;

public interface N_2 {
    class Store {
        public final HashMap<String, K_2> a = new HashMap<>();
    }

    Store d();
}

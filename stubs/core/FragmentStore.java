// Stand-in for fragment's FragmentStore: finds a fragment of a FragmentManager by its internal id.
package core;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentAccess;
import androidx.fragment.app.FragmentManager;

public class FragmentStore {
    public final FragmentManager manager;

    public FragmentStore(FragmentManager manager) {
        this.manager = manager;
    }

    public Fragment findFragmentByWho(String who) {
        return FragmentAccess.findFragmentByWho(manager, who);
    }
}

package A2;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.InstallStateUpdatedListener;

import T1.q_2;

/**
 * Stand-in under the obfuscated name of the Play app-update manager: its members hand on to the real
 * {@link AppUpdateManager}. b() is getAppUpdateInfo(); b.b(listener) unregisters an install listener.
 */
public final class d_2 {
    public final AppUpdateManager a;
    public final Listeners b;

    public d_2(AppUpdateManager manager) {
        this.a = manager;
        this.b = new Listeners(manager);
    }

    public final q_2 b() {
        return new q_2(a.getAppUpdateInfo());
    }

    /** The manager's install-listener registry. */
    public static final class Listeners {
        private final AppUpdateManager manager;

        Listeners(AppUpdateManager manager) {
            this.manager = manager;
        }

        public final void b(InstallStateUpdatedListener listener) {
            manager.unregisterListener(listener);
        }
    }
}

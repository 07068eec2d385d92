/*
 * Listens to install-state updates of Play's in-app update flow and asks the helper to complete
 * the update once the status is DOWNLOADED. Every other status is ignored, including downloading,
 * pending and failed, so this listener reacts to no progress or errors.
 */
package app.tasks;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallStatus;

import bindings.InAppUpdateHelper;

/** Install listener of the home screen's in-app update: installs a downloaded update. */
public final class InAppUpdateListener implements InstallStateUpdatedListener {
    public final InAppUpdateHelper helper;

    public InAppUpdateListener(InAppUpdateHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onStateUpdate(InstallState state) {
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            helper.completeUpdate();
        }
    }
}

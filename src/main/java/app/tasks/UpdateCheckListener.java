/*
 * Runs on an AppUpdateInfo result and takes at most one action. A download that has already
 * finished is completed through the helper. An update still in progress that the app itself
 * started is resumed as a FLEXIBLE flow. Any other state, including a newly available update, is
 * left alone, and type is stored but not read here.
 */
package app.tasks;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;

import bindings.InAppUpdateHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The home screen's resume check (type 0): installs an update downloaded while away, or resumes an
 * update flow that is still running.
 */
public final class UpdateCheckListener implements Function1<AppUpdateInfo, Unit> {
    public final InAppUpdateHelper helper;
    public final int type;

    public UpdateCheckListener(InAppUpdateHelper helper, int type) {
        this.helper = helper;
        this.type = type;
    }

    @Override
    public Unit invoke(AppUpdateInfo info) {
        // DOWNLOADED is checked first, so a finished download is completed even if availability
        // still reports an update in progress.
        if (info.installStatus() == InstallStatus.DOWNLOADED) {
            helper.completeUpdate();
        } else if (info.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
            helper.startUpdate(info, AppUpdateType.FLEXIBLE);
        }
        return Unit.INSTANCE;
    }
}

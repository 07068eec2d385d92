package bindings;

import all.language.translator.hub.laotonepalitranslator.MainActivity;

import android.content.IntentSender;
import android.util.Log;

import androidx.cardview.widget.CardView;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;

import app.tasks.InAppUpdateListener;

/**
 * One class for two roles: the home screen's in-app update helper (built from the
 * activity; manager and listener are the Play app-update manager and its install listener), and the
 * view binding of the four translate cards (cameraCard, manager = image, listener = text, voiceCard).
 */
public final class InAppUpdateHelper {
    /**
     * The request code passed to startUpdateFlowForResult. The activity's result callback receives
     * it with the outcome of the update flow.
     */
    public static final int UPDATE_REQUEST_CODE = 1001;
    public MainActivity activity;
    public Object manager;
    public Object listener;
    public Object voiceCard;
    public Object cameraCard;

    /**
     * Update form: manager and listener stay null until start().
     */
    public InAppUpdateHelper(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Card form: manager holds the image card and listener the text card. activity stays null, and
     * type is not kept.
     */
    public InAppUpdateHelper(CardView cameraCard, CardView imageCard, CardView textCard, CardView voiceCard, int type) {
        this.cameraCard = cameraCard;
        this.manager = imageCard;
        this.listener = textCard;
        this.voiceCard = voiceCard;
    }

    /** Registers the install listener and starts a flexible update when the store offers one. */
    public final void start() {
        AppUpdateManager updateManager = AppUpdateManagerFactory.create(activity);
        manager = updateManager;
        InAppUpdateListener installListener = new InAppUpdateListener(this);
        listener = installListener;
        // Registered before the info request, so install progress of a flexible update started
        // below reaches the listener.
        updateManager.registerListener(installListener);
        updateManager.getAppUpdateInfo().addOnSuccessListener(info -> {
            // Nothing starts unless an update is available and the flexible type is allowed. A
            // failed info request is ignored.
            if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                    && info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                startUpdate(info, AppUpdateType.FLEXIBLE);
            }
        });
    }

    /**
     * Needs start() first, so that manager is the update manager and not a card. A failure to send
     * the intent is logged and dropped.
     */
    public final void startUpdate(AppUpdateInfo info, int updateType) {
        try {
            ((AppUpdateManager) manager).startUpdateFlowForResult(info, updateType, activity, UPDATE_REQUEST_CODE);
        } catch (IntentSender.SendIntentException e) {
            Log.e("InAppUpdate", "update flow failed", e);
        }
    }

    /**
     * Installs an already downloaded flexible update, which restarts the app. manager must come
     * from start().
     */
    public final void completeUpdate() {
        ((AppUpdateManager) manager).completeUpdate();
    }
}

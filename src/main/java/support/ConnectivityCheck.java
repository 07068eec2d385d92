package support;

import android.app.Activity;

import kotlin.jvm.functions.Function0;

/**
 * The translation screens' input validator: whether the screen's activity
 * is online (selector 4 camera, 5 image, 6 text, 7 voice; the same check for each).
 */
public final class ConnectivityCheck implements Function0<Boolean> {
    /**
     * The kind is stored only; invoke gives the same answer for every kind.
     */
    public final int kind;
    public final Activity activity;

    public ConnectivityCheck(int kind, Activity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    /** Camera screen. */
    public ConnectivityCheck(Activity activity) {
        // The one-argument form always uses selector 4.
        this(4, activity);
    }

    @Override
    public Boolean invoke() {
        return NetworkUtils.isConnected(activity);
    }
}

// Stand-in for GA's preferences component (file com.google.android.gms.measurement.prefs) and the values it keeps.
package measurement;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.SparseArray;

import concurrent.BaseComponent;
import concurrent.StateHolder;
import tracking.HealthMonitor;

public class MeasurementPrefs extends BaseComponent {
    public static final long SESSION_TIMEOUT_MILLIS = 1800000L;

    /** The DMA consent that the service is told about. */
    public class SnapshotPreference {
        public Bundle snapshot() {
            Bundle bundle = new Bundle();
            bundle.putString("dma_consent_settings", getPreferences() == null ? null : getPreferences().getString("dma_consent_settings", null));
            return bundle;
        }
    }

    public SharedPreferences preferences;
    public boolean hasBeenOpened;
    public HealthMonitor healthMonitor;
    public final SparseArray triggerTimestamps = new SparseArray();
    public final LongPreference sessionIdPref = new LongPreference();
    public final LongPreference lastSessionTime = new LongPreference();
    public final LongPreference firstOpenPref = new LongPreference();
    public final BooleanPreference startNewSession = new BooleanPreference();
    public final BooleanPreference initializedMarker = new BooleanPreference();
    public final StateHolder referrer = new StateHolder();
    public final StateHolder adPersonalizationPref = new StateHolder();
    public final StateHolder consentDiagnosticsPref = new StateHolder();
    public final StateHolder appInstanceIdPref = new StateHolder();
    public final StateHolder rolloutsPref = new StateHolder();
    public final SnapshotPreference dmaSnapshotPref = new SnapshotPreference();

    public MeasurementPrefs(MeasurementRuntime runtime) {
        super(runtime);
    }

    public SharedPreferences getPreferences() {
        return preferences;
    }

    public SharedPreferences getDefaultPreferences() {
        return runtime.context.getSharedPreferences(runtime.context.getPackageName() + "_preferences", 0);
    }

    public SparseArray getTriggerTimestamps() {
        return triggerTimestamps;
    }

    public ConsentSettings getConsent() {
        return new ConsentSettings(preferences == null ? 100 : preferences.getInt("consent_source", 100));
    }

    public boolean isSessionExpired(long now) {
        return now - lastSessionTime.get() > SESSION_TIMEOUT_MILLIS;
    }

    public void setDeferredCollection(boolean deferred) {
        preferences.edit().putBoolean("deferred_analytics_collection", deferred).apply();
    }
}

// Stand-in for GA's frontend component: consent, trigger URIs, user properties and collection state.
package measurement;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import common.LinkedState;
import concurrent.BaseComponent;
import util.EventInterceptor;

public class AnalyticsFrontend extends BaseComponent {
    public final LinkedList<TriggerUri> pendingTriggerUris = new LinkedList<>();
    public final Map<String, String> userProperties = new HashMap<>();
    public final AtomicReference appInstanceIdRef = new AtomicReference();
    public final LinkedState consentState;
    public EventInterceptor eventInterceptor;
    public boolean registeringTriggerUri;
    public int triggerRetryCount = 1;
    public ConsentSettings consent;
    public TcfPreferenceListener tcfListener;
    public DelayedTask tcfTask;
    public DelayedTask triggerUriTask;
    public String tcfString;
    public boolean collecting;

    public AnalyticsFrontend(MeasurementRuntime runtime) {
        super(runtime);
        this.consentState = new LinkedState(runtime);
    }

    public LinkedList<TriggerUri> pendingTriggerUris() {
        return pendingTriggerUris;
    }

    /** Takes the next pending URI and records its timestamp for its source. */
    public void registerNextTriggerUri() {
        if (registeringTriggerUri) {
            return;
        }
        TriggerUri next = pendingTriggerUris.poll();
        if (next != null) {
            runtime.prefs.getTriggerTimestamps().put(next.source, next.timestamp);
            runtime.log.verbose.logValue("Registering trigger URI", next.uri);
        }
    }

    public void setMeasurementEnabled(Boolean enabled, boolean persist) {
        runtime.enabled = enabled == null || enabled;
        if (persist && runtime.prefs.getPreferences() != null) {
            runtime.prefs.getPreferences().edit().putBoolean("measurement_enabled", runtime.enabled).apply();
        }
    }

    public void setConsent(ConsentSettings settings, boolean persist) {
        consent = settings;
        if (persist && runtime.prefs.getPreferences() != null) {
            runtime.prefs.getPreferences().edit().putInt("consent_source", settings.source).apply();
        }
    }

    public void applyConsent(ConsentSettings settings) {
        consent = settings;
    }

    public void setDmaConsent(DmaConsent dmaConsent, boolean persist) {
        if (persist && runtime.prefs.getPreferences() != null) {
            runtime.prefs.getPreferences().edit().putString("dma_consent_settings", dmaConsent.serialized).apply();
        }
    }

    public void setUserProperty(String origin, String name, String value, boolean fromApp, long timestamp) {
        userProperties.put(name, value);
    }

    public void applyTcfData() {
        tcfString = runtime.prefs.getDefaultPreferences().getString("IABTCF_TCString", null);
    }

    public void startCollection() {
        collecting = true;
    }
}

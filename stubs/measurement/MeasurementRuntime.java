// Stand-in for GA's main runtime: holds the components, the app context and the collection state.
package measurement;

import android.content.Context;

import java.util.concurrent.atomic.AtomicInteger;

import concurrent.BaseComponent;

public class MeasurementRuntime {
    public final Context context;
    public final MeasurementWorker worker;
    public final MeasurementLog log;
    public final MeasurementPrefs prefs;
    public final MeasurementUtils utils;
    public final MeasurementConfig config;
    public final SessionManager sessionManager;
    public final AnalyticsFrontend frontend;
    public final AtomicInteger initializedComponents = new AtomicInteger();
    public StartupComponent startupComponent;
    public AppIdentity identity;
    public LocalStore localStore;
    public ServiceClient serviceClient;
    public UploadScheduler uploadScheduler;
    public String origin;
    public String resourcePackageName;
    public String appIdOverride;
    public String configuredAppId;
    public int expectedComponents;
    public boolean initialized;
    public boolean enabled = true;
    public long firstOpenTime = System.currentTimeMillis();

    public MeasurementRuntime(Context context) {
        this(context, new MeasurementLog());
    }

    protected MeasurementRuntime(Context context, MeasurementLog log) {
        this.context = context;
        this.log = log;
        this.worker = new MeasurementWorker(this);
        this.prefs = new MeasurementPrefs(this);
        this.utils = new MeasurementUtils(this);
        this.config = new MeasurementConfig(this);
        this.sessionManager = new SessionManager(this);
        this.frontend = new AnalyticsFrontend(this);
    }

    private static void requirePresent(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    private static void requireReady(Object component) {
        requirePresent(component);
        if (component instanceof BaseComponent && !((BaseComponent) component).initialized) {
            throw new IllegalStateException("Component not initialized: " + component.getClass());
        }
    }

    public static void requireInitialized(Object component) {
        requireReady(component);
    }

    public static void requireNotNull(Object component) {
        requirePresent(component);
    }

    public static void requireActive(Object component) {
        requirePresent(component);
    }

    public static void requireAvailable(Object component) {
        requireReady(component);
    }

    public AppIdentity getIdentity() {
        requireActive(identity);
        return identity;
    }

    public ServiceClient getServiceClient() {
        requireActive(serviceClient);
        return serviceClient;
    }

    public LocalStore getLocalStore() {
        requireActive(localStore);
        return localStore;
    }

    public String getConfiguredAppId() {
        return configuredAppId;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /** 0 when collection is enabled, 3 when it was turned off through setMeasurementEnabled. */
    public int getMeasurementState() {
        return enabled ? 0 : 3;
    }

    public boolean isUploadAllowed() {
        return enabled && initialized;
    }
}

// Stand-in for GA's app identity component: package, version, ids and the current identifier.
package measurement;

import java.util.List;

import concurrent.BaseComponent;

public class AppIdentity extends BaseComponent {
    public final String sourceId;
    public final long initializationId;
    public String identifier;
    public long bundledSdkVersion = 119002L;
    public long dynamiteVersion;
    public String packageName;
    public String installerPackageName;
    public String versionName;
    public String appName;
    public String googleAppId;
    public String admobAppId;
    public int versionCode;
    public int instantAppFlag;
    public long storeVersion;
    public List safelistedEvents;
    public int identifierChanges;

    public AppIdentity(MeasurementRuntime runtime, String sourceId, long initializationId) {
        super(runtime);
        this.sourceId = sourceId;
        this.initializationId = initializationId;
    }

    public void onIdentifierChanged() {
        identifierChanges++;
        runtime.log.debug.logValue("App identifier changed", identifier);
    }

    public String getAppPackageName() {
        return packageName;
    }

    public String getGoogleAppId() {
        return googleAppId;
    }

    public String getAdmobAppId() {
        return admobAppId;
    }
}

// Stand-in for GA's config component: flags and the app's manifest meta-data.
package measurement;

import android.content.pm.PackageManager;
import android.os.Bundle;

import concurrent.BaseComponent;

public class MeasurementConfig extends BaseComponent {
    public String debugPackageName;
    public boolean serviceProcess;

    public MeasurementConfig(MeasurementRuntime runtime) {
        super(runtime);
    }

    public boolean isEnabled(String appId, Flag flag) {
        return Boolean.TRUE.equals(flag.get(null));
    }

    public Bundle getMetadata() {
        try {
            return runtime.context.getPackageManager().getApplicationInfo(runtime.context.getPackageName(), 128).metaData;
        } catch (PackageManager.NameNotFoundException e) {
            runtime.log.errors.logValue("Failed to load metadata: Package name not found", e);
            return null;
        }
    }

    public long getSdkVersion() {
        return 119002L;
    }

    public Boolean getManifestBoolean(String key) {
        Bundle metadata = getMetadata();
        return metadata != null && metadata.containsKey(key) ? metadata.getBoolean(key) : null;
    }

    public ConsentStatus getDefaultConsent(String key, boolean allowUnset) {
        Boolean value = getManifestBoolean(key);
        return value == null ? ConsentStatus.UNINITIALIZED : value ? ConsentStatus.GRANTED : ConsentStatus.DENIED;
    }

    public boolean isRunningInServiceProcess() {
        return serviceProcess;
    }

    public boolean isCollectionDeferredByConfig() {
        return Boolean.TRUE.equals(getManifestBoolean("firebase_analytics_collection_deactivated"));
    }
}

// Stand-in for GA's internal SDK API interface, with the members MeasurementImpl and ForwardingMeasurement implement.
package analytics;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public interface MeasurementApi {
    long getSessionId();

    String getAppInstanceId();

    String getGmpAppId();

    String getCurrentScreenName();

    String getAppVersion();

    void setCurrentScreen(String screenName);

    void beginAdExposure(String adUnitId);

    Map getUserProperties(String origin, String prefix, boolean includeInternal);

    int getMaxUserProperties(String origin);

    void setConsentDefaults(Bundle bundle);

    void logEvent(String origin, String name, Bundle params);

    void setUserProperty(String origin, String name, Bundle params);

    List getConditionalUserProperties(String origin, String prefix);
}

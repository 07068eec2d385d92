/*
 * Implements the measurement API by handing each call, with its arguments unchanged, to a wrapped
 * MeasurementApi and returning whatever that object returns, with no caching, checks or state of
 * its own. Because it extends MeasurementBase, it can be given wherever a MeasurementApi is
 * expected, including in front of a MeasurementImpl or another forwarder.
 */
package app.measurement.delegate;

import analytics.MeasurementApi;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public final class ForwardingMeasurement extends MeasurementBase {

    /**
     * Set once in the constructor and read on every call, so the wrapped object's own state
     * decides each result.
     */
    public final MeasurementApi delegate;

    /**
     * The delegate is not checked here; a null one makes each later call throw
     * NullPointerException.
     */
    public ForwardingMeasurement(MeasurementApi delegate) {
        this.delegate = delegate;
    }

    @Override
    public final long getSessionId() {
        return this.delegate.getSessionId();
    }

    @Override
    public final String getAppInstanceId() {
        return this.delegate.getAppInstanceId();
    }

    @Override
    public final String getGmpAppId() {
        return this.delegate.getGmpAppId();
    }

    @Override
    public final void setCurrentScreen(String screenName) {
        this.delegate.setCurrentScreen(screenName);
    }

    @Override
    public final Map getUserProperties(String origin, String prefix, boolean includeInternal) {
        return this.delegate.getUserProperties(origin, prefix, includeInternal);
    }

    @Override
    public final void beginAdExposure(String adUnitId) {
        this.delegate.beginAdExposure(adUnitId);
    }

    @Override
    public final int getMaxUserProperties(String origin) {
        return this.delegate.getMaxUserProperties(origin);
    }

    @Override
    public final String getCurrentScreenName() {
        return this.delegate.getCurrentScreenName();
    }

    @Override
    public final void setConsentDefaults(Bundle bundle) {
        this.delegate.setConsentDefaults(bundle);
    }

    @Override
    public final void logEvent(String origin, String name, Bundle params) {
        this.delegate.logEvent(origin, name, params);
    }

    @Override
    public final void setUserProperty(String origin, String name, Bundle params) {
        this.delegate.setUserProperty(origin, name, params);
    }

    @Override
    public final String getAppVersion() {
        return this.delegate.getAppVersion();
    }

    @Override
    public final List getConditionalUserProperties(String origin, String prefix) {
        return this.delegate.getConditionalUserProperties(origin, prefix);
    }
}

/*
 * Implements the measurement API over one k0_2 backend. Setters and value getters build a new
 * object (e0_2, b0_2, X_2 or Y_2) that holds the backend and the arguments, and pass it to
 * backend.b. The getters also create a fresh G_2, hand it in, then read receiver.b(...) and
 * convert that through G_2.d to the expected type. User-property queries call backend methods
 * directly and return their results as they are.
 */
package app.measurement.impl;

import analytics.MeasurementApi;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.G_2;
import com.google.android.gms.internal.measurement.X_2;
import com.google.android.gms.internal.measurement.Y_2;
import com.google.android.gms.internal.measurement.b0_2;
import com.google.android.gms.internal.measurement.e0_2;
import com.google.android.gms.internal.measurement.k0_2;

import java.util.List;
import java.util.Map;
import java.util.Random;

public final class MeasurementImpl implements MeasurementApi {
    public final k0_2 backend;

    public MeasurementImpl(k0_2 backend) {
        this.backend = backend;
    }

    @Override
    public final long getSessionId() {
        k0_2 backend = this.backend;
        G_2 receiver = new G_2();
        // Only the last argument tells the getters apart: 2 here, 1 for the app instance id, 4 for
        // the GMP app id, 3 for the screen name and 0 for the app version.
        backend.b(new e0_2(backend, receiver, 2));
        Long result = (Long) G_2.d(receiver.b(500L), Long.class);
        if (result != null) {
            return result.longValue();
        }
        // no answer in time: derive a local value instead
        long nanoTime = System.nanoTime();
        // getClass throws NullPointerException if backend.b is null, before any value is made.
        backend.b.getClass();
        // XOR mixes both clocks into the seed; the result is a random long plus backend.e after it
        // is incremented, so that field rises by one on each fallback.
        long seed = nanoTime ^ System.currentTimeMillis();
        return new Random(seed).nextLong() + ++backend.e;
    }

    @Override
    public final String getAppInstanceId() {
        k0_2 backend = this.backend;
        G_2 receiver = new G_2();
        backend.b(new e0_2(backend, receiver, 1));
        // receiver.b is given 50 here, where the other getters pass 500; whatever G_2.d yields,
        // null included, is returned unchanged.
        return (String) G_2.d(receiver.b(50L), String.class);
    }

    @Override
    public final String getGmpAppId() {
        k0_2 backend = this.backend;
        G_2 receiver = new G_2();
        backend.b(new e0_2(backend, receiver, 4));
        return (String) G_2.d(receiver.b(500L), String.class);
    }

    @Override
    public final void setCurrentScreen(String screenName) {
        k0_2 backend = this.backend;
        // b0_2 takes 0 here and 1 in beginAdExposure; Y_2 likewise takes 0 for logEvent and 1 for
        // setUserProperty.
        backend.b(new b0_2(backend, screenName, 0));
    }

    @Override
    public final Map getUserProperties(String origin, String prefix, boolean includeInternal) {
        // Called on the backend directly, with nothing passed to backend.b and no G_2.
        return this.backend.f(origin, prefix, includeInternal);
    }

    @Override
    public final void beginAdExposure(String adUnitId) {
        k0_2 backend = this.backend;
        backend.b(new b0_2(backend, adUnitId, 1));
    }

    @Override
    public final int getMaxUserProperties(String origin) {
        return this.backend.c(origin);
    }

    @Override
    public final String getCurrentScreenName() {
        k0_2 backend = this.backend;
        G_2 receiver = new G_2();
        backend.b(new e0_2(backend, receiver, 3));
        return (String) G_2.d(receiver.b(500L), String.class);
    }

    @Override
    public final void setConsentDefaults(Bundle bundle) {
        k0_2 backend = this.backend;
        backend.b(new X_2(backend, bundle, 0));
    }

    @Override
    public final void logEvent(String origin, String name, Bundle params) {
        k0_2 backend = this.backend;
        backend.b(new Y_2(backend, origin, name, params, 0));
    }

    @Override
    public final void setUserProperty(String origin, String name, Bundle params) {
        k0_2 backend = this.backend;
        backend.b(new Y_2(backend, origin, name, params, 1));
    }

    @Override
    public final String getAppVersion() {
        k0_2 backend = this.backend;
        G_2 receiver = new G_2();
        backend.b(new e0_2(backend, receiver, 0));
        return (String) G_2.d(receiver.b(500L), String.class);
    }

    @Override
    public final List getConditionalUserProperties(String origin, String prefix) {
        return this.backend.e(origin, prefix);
    }
}

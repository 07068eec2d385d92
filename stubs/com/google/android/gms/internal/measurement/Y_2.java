// Stand-in for GA's event and user-property requests under their obfuscated name (R8-merged): selector 0 logs an
// event, 1 sets a user property.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public class Y_2 implements Runnable {
    public final k0_2 backend;
    public final String origin;
    public final String name;
    public final Bundle params;
    public final int kind;

    public Y_2(k0_2 backend, String origin, String name, Bundle params, int kind) {
        this.backend = backend;
        this.origin = origin;
        this.name = name;
        this.params = params;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The event or property only goes into the backend's in-process collections, where GA's
        // request hands it on to the measurement service.
        if (kind == 0) {
            Bundle event = new Bundle(params == null ? Bundle.EMPTY : params);
            event.putString("_o", origin);
            event.putString("_n", name);
            synchronized (backend.events) {
                backend.events.add(event);
            }
        } else {
            synchronized (backend.userProperties) {
                backend.userProperties.put(name, params);
            }
        }
    }
}

// Stand-in for GA's bundle-argument request under its obfuscated name (selector 0: consent defaults).
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public class X_2 implements Runnable {
    public final k0_2 backend;
    public final Bundle bundle;
    public final int kind;

    public X_2(k0_2 backend, Bundle bundle, int kind) {
        this.backend = backend;
        this.bundle = bundle;
        this.kind = kind;
    }

    @Override
    public void run() {
        backend.consentDefaults = bundle;
    }
}

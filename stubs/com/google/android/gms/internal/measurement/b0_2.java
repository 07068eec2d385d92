// Stand-in for GA's string-argument requests under their obfuscated name (R8-merged): selector 0 sets the
// current screen, 1 begins an ad unit exposure.
package com.google.android.gms.internal.measurement;

public class b0_2 implements Runnable {
    public final k0_2 backend;
    public final String value;
    public final int kind;

    public b0_2(k0_2 backend, String value, int kind) {
        this.backend = backend;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            backend.currentScreenName = value;
        } else {
            backend.adUnitId = value;
        }
    }
}

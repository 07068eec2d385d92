// Stand-in for GA's InitializationParams under its obfuscated name: id, consent bundle and origin.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public class U_2 {
    public final long p;
    public final Bundle v;
    public final String t;

    public U_2(long p, Bundle v, String t) {
        this.p = p;
        this.v = v;
        this.t = t;
    }
}

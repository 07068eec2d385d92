// Stand-in for a GA phenotype flag read under its obfuscated name; reading it has no effect here.
package com.google.android.gms.internal.measurement;

public final class J3_2 {
    private J3_2() {
    }

    public static void b() {
    }
}

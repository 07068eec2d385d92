// Stand-in for a GA phenotype flag read; reading it has no effect here.
package com.google.android.gms.internal.measurement;

public final class PhenotypeFlag {
    private PhenotypeFlag() {
    }

    public static void read() {
    }
}

// Stand-in name for the R8 string-building helper that s2_2.k also stands for; hands on to it.
package com.google.android.gms.internal.measurement;

public final class StringConcat {
    private StringConcat() {
    }

    public static String appendAndToString(StringBuilder builder, String first, String second) {
        return s2_2.k(builder, first, second);
    }
}

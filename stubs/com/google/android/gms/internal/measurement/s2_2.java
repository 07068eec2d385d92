// Stand-in for an R8 outlined helper that the build put in this package: string building.
package com.google.android.gms.internal.measurement;

public final class s2_2 {
    private s2_2() {
    }

    public static String k(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    /** One step of a data class's hashCode: (hash + value.hashCode()) * multiplier. */
    public static int g(int hash, int multiplier, String value) {
        return (hash + value.hashCode()) * multiplier;
    }
}

// Stand-in name for precondition checks: the gms Preconditions members that the library copies call hand on to
// com.google.android.gms.common.internal.Preconditions.
package checks;

public final class Preconditions {
    private Preconditions() {
    }

    public static void checkState(boolean expression) {
        com.google.android.gms.common.internal.Preconditions.checkState(expression);
    }

    public static void verifyState(String message, boolean expression) {
        com.google.android.gms.common.internal.Preconditions.checkState(expression, message);
    }

    public static <T> T checkNotNull(T reference) {
        return com.google.android.gms.common.internal.Preconditions.checkNotNull(reference);
    }

    public static String checkNotEmpty(String string) {
        return com.google.android.gms.common.internal.Preconditions.checkNotEmpty(string);
    }
}

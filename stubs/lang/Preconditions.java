package lang;

import kotlin.jvm.internal.Intrinsics;

/**
 * Stands in for kotlin.jvm.internal.Intrinsics (arguments come as (name, value)); each member hands on to it. The
 * members it shares with {@link app.checks.Checks} come from there.
 */
public final class Preconditions extends app.checks.Checks {
    private Preconditions() {
    }

    public static void checkValue(String expression, Object value) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }
}

package app.core;

import kotlin.ResultKt;

/** Stands in for kotlin.ResultKt: throwOnFailure rethrows the exception that a failed result carries. */
public final class Results {
    private Results() {
    }

    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }
}

package d5;

import kotlin.text.StringsKt;

/** The obfuscated spelling of kotlin.text.StringsKt: L = trim, x = isBlank. */
public final class g_2 {
    private g_2() {
    }

    public static CharSequence L(String text) {
        return StringsKt.trim((CharSequence) text);
    }

    public static boolean x(String text) {
        return StringsKt.isBlank(text);
    }
}

package d5;

import kotlin.text.StringsKt;

/** Stands in for kotlin.text.StringsKt under its obfuscated name: L = trim, x = isBlank. */
public final class g_2 {
    private g_2() {
    }

    public static CharSequence L(CharSequence text) {
        return StringsKt.trim(text);
    }

    public static boolean x(CharSequence text) {
        return StringsKt.isBlank(text);
    }
}

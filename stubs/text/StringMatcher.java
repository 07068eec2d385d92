package text;

import kotlin.text.StringsKt;

/** Stands in for kotlin.text.StringsKt: trim (also as normalize) and isBlank hand on to it. */
public final class StringMatcher {
    private StringMatcher() {
    }

    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }

    public static CharSequence normalize(CharSequence text) {
        return StringsKt.trim(text);
    }

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }
}

package app.text;

import kotlin.text.StringsKt;

/** Stands in for kotlin.text.StringsKt: trim hands on to it. */
public final class StringMatcher {
    private StringMatcher() {
    }

    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }
}

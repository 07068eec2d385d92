// Stand-in names for kotlin's String.last(), indexOf(char, startIndex) and lastIndex; hand on to the stdlib.
package text;

import kotlin.text.StringsKt;

public final class StringSearch {
    private StringSearch() {
    }

    public static char lastChar(String text) {
        return StringsKt.last(text);
    }

    /** mask is the compiler's default-argument mask; it leaves ignoreCase at its default, false. */
    public static int indexOf(String text, char c, int startIndex, int mask) {
        return StringsKt.indexOf(text, c, startIndex, false);
    }

    public static int lastIndex(String text) {
        return StringsKt.getLastIndex(text);
    }
}

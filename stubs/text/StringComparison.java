// Stand-in name for kotlin's String.equals(other, ignoreCase = true); hands on to the stdlib.
package text;

import kotlin.text.StringsKt;

public final class StringComparison {
    private StringComparison() {
    }

    public static boolean matches(String first, String second) {
        return StringsKt.equals(first, second, true);
    }
}

// Stand-in for Ktor's header value separators: the characters (RFC 7230 separators, space and control whitespace)
// that make a parameter value need quotes.
package headers;

import java.util.HashSet;
import java.util.Set;

public final class HeaderTokens {
    public static final Set<Character> separators = new HashSet<>();

    static {
        for (char c : "()<>@,;:\\\"/[]?={} \t\n\r".toCharArray()) {
            separators.add(c);
        }
    }

    private HeaderTokens() {
    }
}

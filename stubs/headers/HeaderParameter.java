// Stand-in for Ktor's HeaderValueParam: one "name=value" parameter of a header value.
package headers;

public class HeaderParameter {
    public final String name;
    public final String value;

    public HeaderParameter(String name, String value) {
        this.name = name;
        this.value = value;
    }
}

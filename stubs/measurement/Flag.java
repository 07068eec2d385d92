// Stand-in for a GA flag: its value.
package measurement;

public class Flag {
    public final Object value;

    public Flag(Object value) {
        this.value = value;
    }

    public Object get(Object override) {
        return override != null ? override : value;
    }
}

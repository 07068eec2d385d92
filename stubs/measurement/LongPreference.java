// Stand-in for a GA long preference: stores and returns its value.
package measurement;

public class LongPreference {
    public long value;

    public long get() {
        return value;
    }

    public void set(long value) {
        this.value = value;
    }
}

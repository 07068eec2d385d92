// Stand-in for a GA boolean preference (MeasurementPrefs.startNewSession, initializedMarker): stores and returns
// its value.
package measurement;

public class BooleanPreference {
    public boolean value;

    public boolean get() {
        return value;
    }

    public void set(boolean value) {
        this.value = value;
    }
}

// Stand-in for GA's logger as TaggedHolder names it: the same logger as MeasurementLog, with its tag.
package measurement;

public class MeasurementLogger extends MeasurementLog {
    public String getLogTag() {
        return "FA";
    }
}

// Stand-in for the entry that RegionBase's kind 5 starts its list with (type only).
package entries;

public class DefaultEntry {
}

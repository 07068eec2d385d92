// Stand-in for Guava's ToStringHelper.ValueHolder: one link of the helper's value chain.
package util;

public class ValueHolder {
    public String name;
    public Object value;
    public ValueHolder next;
}

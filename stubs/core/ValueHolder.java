// Stand-in for a holder of one value (here the ContextHolder a helper is made from).
package core;

public class ValueHolder {
    public Object value;

    public ValueHolder(Object value) {
        this.value = value;
    }
}

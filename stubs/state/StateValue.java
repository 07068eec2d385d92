// Stand-in for the element type of kotlinx.coroutines' combine array (the latest value of one flow).
package state;

public class StateValue {
    public final Object value;

    public StateValue(Object value) {
        this.value = value;
    }
}

// Stand-in for an item that resolves to a value.
package items;

public interface Item {
    Object resolve();
}

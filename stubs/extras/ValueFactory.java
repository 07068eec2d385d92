// Stand-in for a factory that a lazy value is created from.
package extras;

public interface ValueFactory {
    Object create();
}

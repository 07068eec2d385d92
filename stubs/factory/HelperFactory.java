// Stand-in for a factory interface that TaggedHolder implements.
package factory;

public interface HelperFactory {
    Object createHelper();
}

// Stand-in for javax.inject.Provider as TaggedHolder implements it.
package inject;

public interface Provider {
    Object get();
}

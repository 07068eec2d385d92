// Stand-in for Firebase components' Provider.
package components;

public interface ComponentProvider {
    Object get();
}

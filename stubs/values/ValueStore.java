// Stand-in for a key/value store interface that TaggedHolder implements.
package values;

public interface ValueStore {
    Object getValue(String key);

    void putValue(String key, Object value);
}

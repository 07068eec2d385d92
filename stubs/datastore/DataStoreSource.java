// Stand-in for the DataStore a wrapper delegates to (type only).
package datastore;

public interface DataStoreSource<T> {
}

// Stand-in for datastore-preferences' PreferenceDataStore: wraps the DataStore it delegates to.
package preferences;

import datastore.DataStoreSource;

public class DataStoreWrapper {
    public final DataStoreSource<?> delegate;

    public DataStoreWrapper(DataStoreSource<?> delegate) {
        this.delegate = delegate;
    }
}

// Stand-in for androidx.datastore's DataStore (updateData, data), in the form TaggedHolder implements.
package store;

import functions.Transform;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public interface DataStore {
    Object collect(Transform transform, Continuation continuation);

    Flow getSettings();
}

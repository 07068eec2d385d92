// Stand-in for datastore-core's SingleProcessDataStore, kept in memory: the current preferences as a flow, and
// updates applied by a transform.
package store;

import java.util.LinkedHashMap;

import datastore.preferences.FlagUpdateContinuation;
import datastore.preferences.MutablePreferences;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public class SingleProcessStore {
    public final MutableStateFlow<MutablePreferences> data = StateFlowKt.MutableStateFlow(new MutablePreferences(new LinkedHashMap<>(), true));

    /** Runs the transform on the current preferences; a result that is ready at once becomes the current value. */
    public Object collect(FlagUpdateContinuation transform, Continuation continuation) {
        Object result = transform.invoke(data.getValue(), continuation);
        // A suspended transform never updates data here; the real store waits for its result and
        // then writes it.
        if (result != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            data.setValue((MutablePreferences) result);
        }
        return result;
    }
}

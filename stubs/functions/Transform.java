// Stand-in for the suspend transform function type (preferences to preferences) that DataStore.updateData takes.
package functions;

import datastore.preferences.MutablePreferences;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public interface Transform extends Function2<MutablePreferences, Continuation<? super MutablePreferences>, Object> {
}

// Stand-in for the type of DataStore's update transform (a suspend function from the current preferences to the
// new ones) that TaggedHolder hands to the store.
package datastore.preferences;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public interface FlagUpdateContinuation extends Function2<MutablePreferences, Continuation<? super MutablePreferences>, Object> {
}

/*
 * Copies the preferences map, keeping its order, into a new MutablePreferences, lets the block
 * edit that copy and returns it, so the original map is never changed.
 */
package datastore.preferences

import java.util.Collections
import java.util.LinkedHashMap

internal suspend fun preferencesSnapshotContinuation(
    prefs: MutablePreferences,
    block: suspend (MutablePreferences) -> Unit
): MutablePreferences {
    val preferences = Collections.unmodifiableMap(prefs.preferencesMap)
    val mutablePreferences = MutablePreferences(
        preferencesMap = LinkedHashMap(preferences), false
    )
    block(mutablePreferences)
    return mutablePreferences
}

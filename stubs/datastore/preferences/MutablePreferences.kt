// Stand-in for androidx.datastore.preferences.core.MutablePreferences: the preference map and whether it is frozen.
package datastore.preferences

import java.util.concurrent.atomic.AtomicBoolean

class MutablePreferences(val preferencesMap: MutableMap<Any?, Any?>, startFrozen: Boolean) {
    val frozen = AtomicBoolean(startFrozen)
}

package datastore.preferences

internal suspend fun flagUpdateContinuation(
    prefs: MutablePreferences,
    block: suspend (MutablePreferences) -> MutablePreferences
): MutablePreferences {
    // The block may return a different instance than the prefs passed in; that returned instance
    // is the one frozen.
    val updated = block(prefs)
    // Freeze the result so it can no longer be modified
    updated.frozen.set(true)

    return updated
}

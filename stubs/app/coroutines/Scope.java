package app.coroutines;

import kotlinx.coroutines.CoroutineScope;

/** Stands in for kotlinx.coroutines.CoroutineScope, the receiver of a suspend block. */
public interface Scope extends CoroutineScope {
}

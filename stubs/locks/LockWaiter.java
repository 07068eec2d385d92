package locks;

/** Stands in for MutexImpl.CancellableContinuationWithOwner, which callers only null-check. */
public final class LockWaiter {
}

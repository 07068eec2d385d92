// Reads SwipeDismissBehavior's package-private swipe direction, which TaggedHolder's copy of the dismiss action
// used directly; material has a setter for it but no getter.
package com.google.android.material.behavior;

public final class SwipeDismissAccess {
    private SwipeDismissAccess() {
    }

    public static int swipeDirection(SwipeDismissBehavior<?> behavior) {
        return behavior.swipeDirection;
    }
}

package app.core;

/**
 * Stands in for kotlin.Unit in the app's Java coroutine bodies: the one value that a body which returns nothing
 * hands back, and the first result a body is resumed with.
 */
public final class NoValue {
    public static final NoValue INSTANCE = new NoValue();

    private NoValue() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}

package core;

/**
 * Stands in for kotlin.Unit in the app's Java coroutine bodies: the one value that a body which returns nothing
 * hands back, and the first result a body is resumed with.
 */
public final class EmptyResult {
    public static final EmptyResult INSTANCE = new EmptyResult();

    private EmptyResult() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}

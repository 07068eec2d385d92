package components;

/** Marks the screen that owns the history list (handed to the list adapter as its owner). */
public interface BackPressedOwner {
}

package state;

/**
 * The app's shared translation state: the translation engines write their result to {@link #text}, and the
 * screens clear it before a request and read it after.
 */
public final class TranslationState {
    public static String text = "";

    private TranslationState() {
    }
}

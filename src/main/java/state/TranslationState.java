package state;

/**
 * The app's shared translation state: the translation engines write their result to {@link #text}, and the
 * screens clear it before a request and read it after.
 */
public final class TranslationState {
    public static String text = "";

    private TranslationState() {
    }

    /** A bubble's text with its Lao translation, built by the AI chats' Lao pass for the Nepali pass. */
    public static String combinedText = "";
    /** The AI voice chat's language pair and the language its speech input is recognised in. */
    public static String sourceCode = "lo";
    public static String targetCode = "ne";
    public static String defaultCode = "en";
}

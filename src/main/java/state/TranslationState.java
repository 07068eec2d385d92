package state;

/**
 * The app's shared translation state: the translation engines write their result to {@link #text}, and the
 * screens clear it before a request and read it after.
 */
public final class TranslationState {
    public static String text = "";
    /** Gemini model name and API key, copied from the settings store by the home screen. */
    public static String modelName;
    public static String apiKey;
    /** The alphabet shown by the learn-alphabet screen. */
    public static java.util.ArrayList<model.Phrase> phrases = model.Phrase.alphabet();
    public static String label;
    /** Phrasebook browsing: the chosen category and subcategory, and the texts of that subcategory. */
    public static String category;
    public static String currentSubcategory;
    public static java.util.ArrayList<String> currentEntries = new java.util.ArrayList<>();

    private TranslationState() {
    }
}

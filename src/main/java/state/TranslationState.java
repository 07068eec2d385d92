package state;

import java.util.ArrayList;

/**
 * The app's shared translation state: the translation engines write their result to {@link #text}, and the
 * screens clear it before a request and read it after. It also holds the other values that screens hand to each
 * other: the combined Lao text of an AI chat bubble, the Gemini model and key, the alphabet, and the
 * phrasebook's chosen category, subcategory and entries.
 */
public class TranslationState {
    /**
     * Engines write here through TranslationStore.update and screens read it afterwards, so only
     * one request's result is held at a time.
     */
    public static String text = "";

    /** A chat message with its Lao translation appended, built by AppendLaoOutput/AppendLaoResult. */
    public static String combinedText = "";

    /** The Gemini model name and API key, copied from the settings by MainActivity. */
    public static String modelName = "";
    public static String apiKey = "";

    /** The speech recogniser's default language. */
    public static String defaultCode = "en";

    /** The alphabet shown by LearnAlphabetActivity, and its label. */
    public static ArrayList<Object> phrases = new ArrayList<>();
    public static String label = "";

    static {
        // Runs when the class is first loaded and fills phrases with the 26 Phrase entries, typed
        // as Object.
        phrases.addAll(model.Phrase.alphabet());
    }

    /** The phrasebook: the chosen category and subcategory, and the subcategory's phrases. */
    public static String category = "";
    public static String currentSubcategory = "";
    public static ArrayList<String> currentEntries = new ArrayList<>();

    protected TranslationState() {
    }
}

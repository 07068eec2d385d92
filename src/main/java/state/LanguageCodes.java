package state;

import java.util.Locale;

/**
 * The app's one language state: the current language pair (names, query codes and speak codes, which the
 * screens copy into their LanguageConfig and a swap writes back), the entry that the history screen shows, and
 * the code helpers: the code that MyMemory takes in its langpair, and the Locale or speech tag of a speak code.
 */
public class LanguageCodes {
    /** The pair the app starts with. */
    public static final String SOURCE_NAME = "Lao";
    public static final String TARGET_NAME = "Nepali";
    public static final String SOURCE_CODE = "lo";
    public static final String TARGET_CODE = "ne";
    public static final String SOURCE_SPEAK_CODE = "lo";
    public static final String TARGET_SPEAK_CODE = "ne";

    /**
     * Mutable static fields shared by every screen; they start at the constants above, and a swap
     * writes new values back.
     */
    public static String sourceLanguage = SOURCE_NAME;
    public static String targetLanguage = TARGET_NAME;
    public static String sourceCode = SOURCE_CODE;
    public static String targetCode = TARGET_CODE;
    public static String sourceSpeakCode = SOURCE_SPEAK_CODE;
    public static String targetSpeakCode = TARGET_SPEAK_CODE;

    /** The history entry that TextHistoryActivity shows. */
    public static String historySourceText = "";
    public static String historyTargetText = "";
    public static String sourceLanguageName = "";
    public static String targetLanguageName = "";
    public static String historySourceSpeakLanguage = "";
    public static String historyTargetSpeakLanguage = "";

    /** The saved translations that the history list shows. */
    public static java.util.ArrayList<model.TextHistoryEntry> historyEntries;

    /**
     * Protected, so the class is not created directly but may be subclassed.
     */
    protected LanguageCodes() {
    }

    /**
     * Maps a short code to the region-qualified code used in the MyMemory langpair: "en" gives
     * "en-GB", "lo" gives "lo-LA" and "ne" gives "ne-NP". Any other code is returned unchanged,
     * and null gives an empty string.
     */
    public static String toCode(String code) {
        if (code == null) {
            return "";
        }
        switch (code) {
            case "en":
                return "en-GB";
            case "lo":
                return "lo-LA";
            case "ne":
                return "ne-NP";
            default:
                return code;
        }
    }

    /** The Locale of a speak code ("lo", "ne-NP"...), for text-to-speech. */
    public static Locale toLocale(String code) {
        // A null code is passed on as an empty tag rather than throwing.
        return Locale.forLanguageTag(code == null ? "" : code);
    }

    /** {@link #toLocale}, as the voice translation and history screens name it. */
    public static Locale localeFor(String code) {
        return toLocale(code);
    }

    /** {@link #toLocale}, as the image translation screen names it. */
    public static Locale getLocaleFromLanguageCode(String code) {
        return toLocale(code);
    }

    /** The BCP 47 tag of a speak code, for the speech recogniser's language extra. */
    public static String toSpeechTag(String code) {
        // The round trip through Locale normalises case; for example, "NE-np" gives "ne-NP".
        return toLocale(code).toLanguageTag();
    }

    /** {@link #toSpeechTag}, as the voice translation controller names it. */
    public static String toSpeechLanguage(String code) {
        return toSpeechTag(code);
    }

    /** {@link #toSpeechTag}, as the AI voice chat names it. */
    public static String resolve(String code) {
        return toSpeechTag(code);
    }
}

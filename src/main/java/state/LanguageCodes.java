package state;

/** The app's language codes: the code that MyMemory takes in its langpair for each app code. */
public final class LanguageCodes {
    /** The current language pair (names, translation codes, speech codes); a swap on any screen writes it. */
    public static String sourceLanguage = "Lao";
    public static String targetLanguage = "Nepali";
    public static String sourceCode = "lo";
    public static String targetCode = "ne";
    public static String sourceSpeakCode = "lo";
    public static String targetSpeakCode = "ne";

    private LanguageCodes() {
    }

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

    /** The text-to-speech locale of a speech code. */
    public static java.util.Locale toLocale(String code) {
        return java.util.Locale.forLanguageTag(code == null ? "" : code);
    }
}

package state;

/** The app's language codes: the code that MyMemory takes in its langpair for each app code. */
public final class LanguageCodes {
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

    /** The language pair the translation screens start with; LanguageConfig.swap writes it back. */
    public static String sourceLanguage = "Lao";
    public static String targetLanguage = "Nepali";
    public static String sourceCode = "lo";
    public static String targetCode = "ne";
    public static String sourceSpeakCode = "lo";
    public static String targetSpeakCode = "ne";
}

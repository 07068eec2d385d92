package state;

/** The app's language codes: the code that MyMemory takes in its langpair for each app code. */
public final class LanguageCodes {
    /** The saved translations shown by the history list. */
    public static java.util.ArrayList<model.TextHistoryEntry> historyEntries;
    /** The history entry opened in the history detail screen. */
    public static String sourceLanguageName;
    public static String targetLanguageName;
    public static String historySourceText;
    public static String historyTargetText;
    public static String historySourceSpeakLanguage;
    public static String historyTargetSpeakLanguage;

    private LanguageCodes() {
    }

    /** The text-to-speech locale of an app language code ("lo", "ne", "en-GB", ...). */
    public static java.util.Locale localeFor(String code) {
        return code == null ? java.util.Locale.getDefault() : java.util.Locale.forLanguageTag(code);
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
}

package Q3;

/**
 * Stand-in for ML Kit's TextRecognizerOptions (obfuscated Q3.a_2): the default options, which here
 * name the tesseract languages the recogniser reads (Lao, Nepali, English).
 */
public final class a_2 {
    public static final a_2 c = new a_2("lao+nep+eng");

    public final String languages;

    public a_2(String languages) {
        this.languages = languages;
    }
}

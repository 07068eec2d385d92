package translation;

/** The source and target language codes of a screen. */
public final class LanguagePair {
    public final String sourceCode;
    public final String targetCode;

    /**
     * Neither code is checked: a null or empty code is stored as given.
     */
    public LanguagePair(String sourceCode, String targetCode) {
        this.sourceCode = sourceCode;
        this.targetCode = targetCode;
    }
}

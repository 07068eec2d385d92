package com.google.mlkit.vision.text.latin;

/**
 * Stand-in for ML Kit's TextRecognizerOptions: the default options, which here
 * name the tesseract languages the recogniser reads (Lao, Nepali, English).
 */
public final class TextRecognizerOptions {
    public static final TextRecognizerOptions DEFAULT_OPTIONS = new TextRecognizerOptions("lao+nep+eng");

    public final String languages;

    public TextRecognizerOptions(String languages) {
        this.languages = languages;
    }
}

/*
 * Holds a source and target pair of language names, codes and speak codes. swap exchanges each
 * pair in place, then copies all six values into the static fields of LanguageCodes so that shared
 * state follows the swapped config. equals, hashCode and toString each cover all six fields.
 */
package app.translator;

import state.LanguageCodes;

import com.google.android.gms.internal.measurement.s2_2;

public final class LanguageConfig {
    public String sourceLanguage;
    public String targetLanguage;
    public String sourceCode;
    public String targetCode;
    public String sourceSpeakCode;
    public String targetSpeakCode;

    public LanguageConfig(String sourceLanguage, String targetLanguage, String sourceCode, String targetCode, String sourceSpeakCode, String targetSpeakCode) {
        this.sourceLanguage = sourceLanguage;
        this.targetLanguage = targetLanguage;
        this.sourceCode = sourceCode;
        this.targetCode = targetCode;
        this.sourceSpeakCode = sourceSpeakCode;
        this.targetSpeakCode = targetSpeakCode;
    }

    /**
     * Swapping twice restores the original config, and after each call LanguageCodes matches this
     * config whatever those statics held before.
     */
    public static void swap(LanguageConfig config) {
        String temp = config.targetLanguage;
        config.targetLanguage = config.sourceLanguage;
        config.sourceLanguage = temp;
        String tempCode = config.targetCode;
        config.targetCode = config.sourceCode;
        config.sourceCode = tempCode;
        String tempSpeakCode = config.targetSpeakCode;
        config.targetSpeakCode = config.sourceSpeakCode;
        config.sourceSpeakCode = tempSpeakCode;

        // The copy runs after all three exchanges, so LanguageCodes gets the fully swapped values.
        // For example, source English with target Lao becomes source Lao with target English in
        // both places.
        LanguageCodes.sourceLanguage = config.sourceLanguage;
        LanguageCodes.targetLanguage = config.targetLanguage;
        LanguageCodes.sourceCode = config.sourceCode;
        LanguageCodes.targetCode = config.targetCode;
        LanguageCodes.sourceSpeakCode = config.sourceSpeakCode;
        LanguageCodes.targetSpeakCode = config.targetSpeakCode;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LanguageConfig)) return false;
        LanguageConfig o = (LanguageConfig) other;
        // Fields are compared pairwise through W4.h_2.a in declaration order, and the && chain
        // stops at the first call that returns false.
        return W4.h_2.a(this.sourceLanguage, o.sourceLanguage)
                && W4.h_2.a(this.targetLanguage, o.targetLanguage)
                && W4.h_2.a(this.sourceCode, o.sourceCode)
                && W4.h_2.a(this.targetCode, o.targetCode)
                && W4.h_2.a(this.sourceSpeakCode, o.sourceSpeakCode)
                && W4.h_2.a(this.targetSpeakCode, o.targetSpeakCode);
    }

    @Override
    public final int hashCode() {
        // sourceLanguage and targetSpeakCode have hashCode called on them directly, so a null in
        // either throws NullPointerException. The middle four fields go through nested s2_2.g
        // calls, each given 31.
        int hash = this.sourceLanguage.hashCode();
        return this.targetSpeakCode.hashCode()
                + s2_2.g(
                s2_2.g(
                s2_2.g(
                s2_2.g(hash * 31, 31, this.targetLanguage), 31, this.sourceCode), 31, this.targetCode),
                31, this.sourceSpeakCode);
    }

    @Override
    public final String toString() {
        // Output reads LanguageConfig(sourceLanguage=..., ..., targetSpeakCode=...), and
        // StringBuilder appends a null field as the text null.
        StringBuilder sb = new StringBuilder("LanguageConfig(sourceLanguage=");
        sb.append(this.sourceLanguage);
        sb.append(", targetLanguage=");
        sb.append(this.targetLanguage);
        sb.append(", sourceCode=");
        sb.append(this.sourceCode);
        sb.append(", targetCode=");
        sb.append(this.targetCode);
        sb.append(", sourceSpeakCode=");
        sb.append(this.sourceSpeakCode);
        sb.append(", targetSpeakCode=");
        sb.append(this.targetSpeakCode);
        sb.append(')');
        return sb.toString();
    }
}

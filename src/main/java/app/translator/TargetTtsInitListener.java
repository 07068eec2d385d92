/*
 * Handles TextToSpeech init for the translator screens driven by TranslatorController. Mode 0 sets
 * the locale on the controller's ttsOther engine and toggles sourceSpeakCard. Any other mode uses
 * afterProcess as the engine and toggles targetSpeakCard.
 */
package app.translator;

import android.speech.tts.TextToSpeech;

import androidx.cardview.widget.CardView;

import ui.ActivityBinding;
import ui.ContentBinding;

import java.util.Locale;

public final class TargetTtsInitListener implements TextToSpeech.OnInitListener {
    public final int mode;
    public final TranslatorController controller;
    public final Locale locale;

    public TargetTtsInitListener(TranslatorController controller, Locale locale, int mode) {
        this.mode = mode;
        this.controller = controller;
        this.locale = locale;
    }

    @Override
    public final void onInit(int status) {
        switch (mode) {
            case 0: {
                TranslatorController tc = controller;
                // Only status 0 (SUCCESS) reaches setLanguage; a failed init hides the card with
                // visibility 8 (GONE).
                if (status == 0) {
                    // ttsOther is cast to TextToSpeech, so the controller must have stored this
                    // engine there before the listener fires; a null field ends in the
                    // NullPointerException of throw null.
                    TextToSpeech tts = (TextToSpeech) tc.ttsOther;
                    if (tts == null) {
                        W4.h_2.j("ttsSource");
                        throw null;
                    }
                    int result = tts.setLanguage(locale);
                    ActivityBinding b = (ActivityBinding) tc.binding;
                    if (result == -2 || result == -1) {
                        ((CardView) ((ContentBinding) b.content).sourceSpeakCard).setVisibility(8);
                    } else {
                        ((CardView) ((ContentBinding) b.content).sourceSpeakCard).setVisibility(0);
                    }
                } else {
                    ((CardView) ((ContentBinding) ((ActivityBinding) tc.binding).content).sourceSpeakCard).setVisibility(8);
                }
                break;
            }
            default: {
                TranslatorController tc = controller;
                if (status == 0) {
                    // This branch expects afterProcess to hold the target engine, the same field
                    // that text mode's releaseTts treats as the target engine.
                    TextToSpeech tts = (TextToSpeech) tc.afterProcess;
                    if (tts == null) {
                        W4.h_2.j("ttsTarget");
                        throw null;
                    }
                    int result = tts.setLanguage(locale);
                    ActivityBinding b = (ActivityBinding) tc.binding;
                    // A result of -2 (LANG_NOT_SUPPORTED) or -1 (LANG_MISSING_DATA) hides the
                    // card; any other result shows it with visibility 0.
                    if (result == -2 || result == -1) {
                        ((CardView) ((ContentBinding) b.content).targetSpeakCard).setVisibility(8);
                    } else {
                        ((CardView) ((ContentBinding) b.content).targetSpeakCard).setVisibility(0);
                    }
                } else {
                    ((CardView) ((ContentBinding) ((ActivityBinding) tc.binding).content).targetSpeakCard).setVisibility(8);
                }
                break;
            }
        }
    }
}

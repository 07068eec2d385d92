/*
 * Reacts to a TextToSpeech engine finishing initialisation on the text-history screen. Mode 0 sets
 * the locale on the helper's ttsSource engine and shows or hides sourceSpeakView, and any other
 * mode does the same for ttsTarget and targetSpeakView. The speak view is made visible only when
 * init succeeded and setLanguage did not report the locale as unsupported or missing data.
 */
package app.translator;

import databinding.TextHistoryBinding;
import content.TextHistoryContentBinding;
import helpers.TextHistoryActionsHelper;

import android.speech.tts.TextToSpeech;

import java.util.Locale;

public final class SourceTtsInitListener implements TextToSpeech.OnInitListener {
    public final int mode;
    public final TextHistoryActionsHelper state;
    public final Locale locale;

    public SourceTtsInitListener(TextHistoryActionsHelper state, Locale locale, int mode) {
        this.mode = mode;
        this.state = state;
        this.locale = locale;
    }

    @Override
    public final void onInit(int status) {
        switch (mode) {
            case 0: {
                TextHistoryActionsHelper helper = state;
                // Status 0 is TextToSpeech.SUCCESS. Any other status hides the speak view without
                // touching the engine.
                if (status == 0) {
                    TextToSpeech tts = (TextToSpeech) helper.ttsSource;
                    // The helper field must already hold the engine whose init is being reported.
                    // If it is null, throw null raises NullPointerException.
                    if (tts == null) {
                        W4.h_2.j("ttsSource");
                        throw null;
                    }
                    int result = tts.setLanguage(locale);
                    TextHistoryBinding b = (TextHistoryBinding) helper.binding;
                    // -2 is LANG_NOT_SUPPORTED and -1 is LANG_MISSING_DATA, and visibility 8 is
                    // GONE while 0 is VISIBLE. For example, a result of 0 (LANG_AVAILABLE) shows
                    // the view.
                    if (result == -2 || result == -1) {
                        ((TextHistoryContentBinding) b.content).sourceSpeakView.setVisibility(8);
                    } else {
                        ((TextHistoryContentBinding) b.content).sourceSpeakView.setVisibility(0);
                    }
                } else {
                    ((TextHistoryContentBinding) ((TextHistoryBinding) helper.binding).content).sourceSpeakView.setVisibility(8);
                }
                break;
            }
            default: {
                TextHistoryActionsHelper helper = state;
                if (status == 0) {
                    TextToSpeech tts = (TextToSpeech) helper.ttsTarget;
                    if (tts == null) {
                        W4.h_2.j("ttsTarget");
                        throw null;
                    }
                    int result = tts.setLanguage(locale);
                    TextHistoryBinding b = (TextHistoryBinding) helper.binding;
                    if (result == -2 || result == -1) {
                        ((TextHistoryContentBinding) b.content).targetSpeakView.setVisibility(8);
                    } else {
                        ((TextHistoryContentBinding) b.content).targetSpeakView.setVisibility(0);
                    }
                } else {
                    ((TextHistoryContentBinding) ((TextHistoryBinding) helper.binding).content).targetSpeakView.setVisibility(8);
                }
                break;
            }
        }
    }
}

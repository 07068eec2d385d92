package helpers;

import android.app.Activity;
import android.speech.tts.TextToSpeech;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;

import app.translator.TtsSpeakListener;

/**
 * The history entry screen's speech helper (type is its selector): one engine per language
 * that checks the language on start, and a speak engine that reads a text aloud.
 */
public final class TextHistoryActionsHelper {
    public final int type;
    public Object activity;
    public Object binding;
    public Object ttsSource;
    public Object ttsTarget;
    public Object tts;

    public TextHistoryActionsHelper(int type) {
        this.type = type;
    }

    /** Speaks text in language, or says there is nothing to speak. */
    public static void speak(TextHistoryActionsHelper helper, String text, String language, View view) {
        // helper.activity must be set first. It supplies the snackbar message and the engine's
        // context.
        Activity activity = (Activity) helper.activity;
        // Whitespace-only text shows a snackbar instead of starting an engine. text must not be
        // null.
        if (text.trim().isEmpty()) {
            Snackbar.make(view, activity.getString(2131820773), Snackbar.LENGTH_SHORT).show();
            return;
        }
        TextToSpeech current = (TextToSpeech) helper.tts;
        // The previous speak engine is shut down before a new one replaces it, so at most one
        // speak engine is held.
        if (current != null) {
            current.shutdown();
        }
        helper.tts = new TextToSpeech(activity, new TtsSpeakListener(2, helper, language, text));
    }

    /** Stops and releases every engine. */
    public final void release() {
        // Null engines are skipped, and all three fields are cleared afterwards, so calling
        // release() twice does nothing more.
        for (Object engine : new Object[]{ttsSource, ttsTarget, tts}) {
            if (engine != null) {
                ((TextToSpeech) engine).stop();
                ((TextToSpeech) engine).shutdown();
            }
        }
        ttsSource = null;
        ttsTarget = null;
        tts = null;
    }
}

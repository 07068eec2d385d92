package app.tasks;

import all.language.translator.hub.laotonepalitranslator.LearnSentenceActivity;
import all.language.translator.hub.laotonepalitranslator.SubcategoryActivity;
import all.language.translator.hub.laotonepalitranslator.TextDetailsActivity;
import all.language.translator.hub.laotonepalitranslator.TextTranslateActivity;
import all.language.translator.hub.laotonepalitranslator.VoiceTranslateActivity;

import android.content.Intent;
import android.widget.ProgressBar;

import androidx.lifecycle.H_2;
import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import ui.ActivityBinding;
import ui.ContentBinding;
import app.checks.Checks;
import app.core.NoValue;
import app.coroutines.Dispatch;
import app.coroutines.Launch;
import app.dispatchers.DefaultDispatcher;
import app.dispatchers.IoDispatcher;
import app.functions.Callback;
import app.state.LessonState;
import app.text.StringMatcher;
import androidx.appcompat.app.AppCompatActivity;

/**
 * One callback shared by four screens; type picks the branch and must match the activity subclass
 * passed in, or the cast in that branch throws ClassCastException.
 */
public final class TranslateInputHandler implements Callback {
    public final int type;
    public final AppCompatActivity activity;

    public TranslateInputHandler(AppCompatActivity baseActivity, int i) {
        this.type = i;
        this.activity = baseActivity;
    }

    @Override // app.functions.Callback
    public final Object invoke(Object obj) {
        NoValue result = NoValue.INSTANCE;
        int i = this.type;
        AppCompatActivity baseActivity = this.activity;
        String str = (String) obj;
        switch (i) {
            case 0:
                // The state read here is unused; only the category matters for what follows.
                int learnState = LearnSentenceActivity.INITIAL_STATE;
                Checks.checkParameter("category", str);
                // The category is kept in shared static state so the next screen can read it; it
                // is set before the activity starts.
                LessonState.category = str;
                LearnSentenceActivity learnSentenceActivity = (LearnSentenceActivity) baseActivity;
                Intent intent = new Intent(learnSentenceActivity, SubcategoryActivity.class);
                // FLAG_ACTIVITY_CLEAR_TOP
                intent.setFlags(67108864);
                learnSentenceActivity.startActivity(intent);
                return result;
            case 1:
                int subcategoryState = SubcategoryActivity.INITIAL_STATE;
                Checks.checkParameter("subcategory", str);
                LessonState.currentSubcategory = str;
                SubcategoryActivity subcategoryActivity = (SubcategoryActivity) baseActivity;
                subcategoryActivity.startActivity(new Intent(subcategoryActivity, TextDetailsActivity.class));
                return result;
            case 2:
                int translateState = TextTranslateActivity.INITIAL_STATE;
                Checks.checkParameter("it", str);
                TextTranslateActivity textTranslateActivity = (TextTranslateActivity) baseActivity;
                // Input is trimmed first, so text made only of whitespace counts as empty and
                // starts no translation.
                String text = StringMatcher.trim(str).toString();
                if (text.length() != 0) {
                    ActivityBinding binding = textTranslateActivity.binding;
                    if (binding != null) {
                        ((ProgressBar) ((ContentBinding) binding.content).progressBar).setVisibility(0);
                        LifecycleCoroutineScopeImpl scope = H_2.b(textTranslateActivity);
                        DefaultDispatcher dispatcher = Dispatch.DEFAULT;
                        // The translation runs on the IO dispatcher in the activity's lifecycle
                        // scope, so it goes away with the activity; the dispatcher read just above
                        // is not used.
                        Launch.launch(scope, IoDispatcher.INSTANCE, null, new TextTranslateTask(null, textTranslateActivity, text), 2);
                    } else {
                        // A binding that was never set throws here rather than failing later on a
                        // null.
                        Checks.throwUninitialized("binding");
                        throw null;
                    }
                }
                return result;
            // Every type other than 0, 1 and 2 is handled as voice input.
            default:
                int voiceState = VoiceTranslateActivity.DEFAULT_MODE;
                Checks.checkParameter("it", str);
                VoiceTranslateActivity voiceTranslateActivity = (VoiceTranslateActivity) baseActivity;
                String voiceText = StringMatcher.trim(str).toString();
                if (voiceText.length() != 0) {
                    ActivityBinding voiceBinding = voiceTranslateActivity.binding;
                    if (voiceBinding != null) {
                        ((ProgressBar) ((ContentBinding) voiceBinding.content).progressBar).setVisibility(0);
                        LifecycleCoroutineScopeImpl voiceScope = H_2.b(voiceTranslateActivity);
                        DefaultDispatcher voiceDispatcher = Dispatch.DEFAULT;
                        Launch.launch(voiceScope, IoDispatcher.INSTANCE, null, new VoiceTranslateJob(null, voiceTranslateActivity, voiceText), 2);
                    } else {
                        Checks.throwUninitialized("binding");
                        throw null;
                    }
                }
                return result;
        }
    }
}

/*
 * Single callback shared by four screens and selected by type, reacting to a string the user chose
 * or entered. Types 0 and 1 store a category or subcategory in the shared TranslationState and
 * open the next screen in the learn-sentence flow. Type 2 and any other type trim typed or spoken
 * text and, if any remains, show a progress bar and launch a translation job on the IO dispatcher.
 * The activity field is cast to the screen class that matches the type, so the caller must pair
 * them correctly.
 */
package app.tasks;

import all.language.translator.hub.laotonepalitranslator.LearnSentenceActivity;
import all.language.translator.hub.laotonepalitranslator.SubcategoryActivity;
import all.language.translator.hub.laotonepalitranslator.TextDetailsActivity;
import all.language.translator.hub.laotonepalitranslator.TextTranslateActivity;
import all.language.translator.hub.laotonepalitranslator.VoiceTranslateActivity;

import android.content.Intent;
import android.widget.ProgressBar;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.LifecycleCoroutineScope;

import ui.ActivityBinding;
import ui.ContentBinding;
import app.checks.Checks;
import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.functions.Function1;
import state.TranslationState;
import kotlin.text.StringsKt;
import androidx.appcompat.app.AppCompatActivity;

public final class TranslateInputHandler implements Function1<Object, Object> {
    public final int type;
    /**
     * Held as AppCompatActivity; a type paired with the wrong screen class fails with
     * ClassCastException at the cast.
     */
    public final AppCompatActivity activity;

    public TranslateInputHandler(AppCompatActivity baseActivity, int i) {
        this.type = i;
        this.activity = baseActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit result = Unit.INSTANCE;
        int i = this.type;
        AppCompatActivity baseActivity = this.activity;
        // The argument must be a String; each branch first checks it for null under its own
        // parameter name.
        String str = (String) obj;
        switch (i) {
            case 0:
                Checks.checkParameter("category", str);
                // The category is stored in shared state before SubcategoryActivity starts.
                TranslationState.category = str;
                LearnSentenceActivity learnSentenceActivity = (LearnSentenceActivity) baseActivity;
                Intent intent = new Intent(learnSentenceActivity, SubcategoryActivity.class);
                // With FLAG_ACTIVITY_CLEAR_TOP, if SubcategoryActivity is already in the task, the
                // activities above it are closed instead of a second copy being stacked.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                learnSentenceActivity.startActivity(intent);
                return result;
            case 1:
                Checks.checkParameter("subcategory", str);
                // Stored before TextDetailsActivity starts; no flags are set here, so each click
                // adds a new details screen.
                TranslationState.currentSubcategory = str;
                SubcategoryActivity subcategoryActivity = (SubcategoryActivity) baseActivity;
                subcategoryActivity.startActivity(new Intent(subcategoryActivity, TextDetailsActivity.class));
                return result;
            case 2:
                Checks.checkParameter("it", str);
                TextTranslateActivity textTranslateActivity = (TextTranslateActivity) baseActivity;
                // Leading and trailing whitespace is removed: "  hello " becomes "hello", and "
                // " becomes empty.
                String text = StringsKt.trim(str).toString();
                // Empty text returns without showing the progress bar or starting any work.
                if (text.length() != 0) {
                    ActivityBinding binding = textTranslateActivity.binding;
                    // The progress bar becomes visible (0 is View.VISIBLE) before the launch, so
                    // it shows while the job runs.
                    if (binding != null) {
                        ((ProgressBar) ((ContentBinding) binding.content).progressBar).setVisibility(0);
                        LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(textTranslateActivity);
                        // The translation runs on the IO dispatcher in the activity's lifecycle
                        // scope, so it goes away with the activity.
                        BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new TextTranslateTask(null, textTranslateActivity, text));
                    } else {
                        Checks.throwUninitialized("binding");
                        throw null;
                    }
                }
                return result;
            // Any type other than 0, 1 or 2 takes the voice path, which repeats the steps of type
            // 2 using VoiceTranslateActivity and VoiceTranslateJob.
            default:
                Checks.checkParameter("it", str);
                VoiceTranslateActivity voiceTranslateActivity = (VoiceTranslateActivity) baseActivity;
                String voiceText = StringsKt.trim(str).toString();
                if (voiceText.length() != 0) {
                    ActivityBinding voiceBinding = voiceTranslateActivity.binding;
                    if (voiceBinding != null) {
                        ((ProgressBar) ((ContentBinding) voiceBinding.content).progressBar).setVisibility(0);
                        // Lifecycle scope of the voice screen, used the same way as in the text
                        // branch above.
                        LifecycleCoroutineScope voiceScope = LifecycleOwnerKt.getLifecycleScope(voiceTranslateActivity);
                        BuildersKt.launch(voiceScope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new VoiceTranslateJob(null, voiceTranslateActivity, voiceText));
                    } else {
                        Checks.throwUninitialized("binding");
                        throw null;
                    }
                }
                return result;
        }
    }
}

/*
 * Finishes a voice translation on screen and saves it to the history. It hides the progress bar,
 * then looks at the shared TranslationState.text. Non-empty text is shown in the output view and
 * written through the activity's adp object: openDatabase, then insertTranslation with the source,
 * the trimmed translation and four languageConfig values, then close on the helper kept in
 * adp.inner. Empty text shows the string resource 2131820663 and stores nothing. create and invoke
 * make and run a fresh copy for the given continuation.
 */
package app.tasks;

import all.language.translator.hub.laotonepalitranslator.VoiceTranslateActivity;

import android.database.sqlite.SQLiteOpenHelper;
import android.widget.ProgressBar;
import android.widget.TextView;

import checks.Preconditions;
import ui.ActivityBinding;
import ui.ContentBinding;
import app.translator.LanguageConfig;
import text.StringMatcher;
import state.LanguageCodes;
import continuations.ContinuationHandle;
import kotlin.Unit;
import core.Results;
import functions.TwoArgFunction;
import lambdas.SuspendBlock;
import scopes.TaskScope;

public final class ShowVoiceTranslateResult extends SuspendBlock implements TwoArgFunction {

    public final VoiceTranslateActivity activity;

    public final String sourceText;

    public ShowVoiceTranslateResult(ContinuationHandle continuation, VoiceTranslateActivity voiceTranslateActivity, String str) {
        super(2, continuation);
        this.activity = voiceTranslateActivity;
        this.sourceText = str;
    }

    @Override
    public final ContinuationHandle create(Object obj, ContinuationHandle continuation) {
        return new ShowVoiceTranslateResult(continuation, this.activity, this.sourceText);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ShowVoiceTranslateResult showVoiceTranslateResult = (ShowVoiceTranslateResult) create((TaskScope) obj, (ContinuationHandle) obj2);
        Unit result = Unit.INSTANCE;
        showVoiceTranslateResult.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The progress bar is hidden before the branch, so it disappears whichever outcome
        // follows.
        Results.throwOnFailure(obj);
        ActivityBinding activityBinding = this.activity.binding;
        if (activityBinding == null) {
            Preconditions.throwUninitialized("binding");
            throw null;
        }
        ((ProgressBar) ((ContentBinding) activityBinding.inner).progressBar).setVisibility(8);
        // A length of 0 means no translation, and the else branch shows the fallback without
        // touching the database.
        if (state.TranslationState.text.length() > 0) {
            ActivityBinding activityBinding2 = this.activity.binding;
            if (activityBinding2 == null) {
                Preconditions.throwUninitialized("binding");
                throw null;
            }
            ((TextView) ((ContentBinding) activityBinding2.inner).outputText).setText(state.TranslationState.text);
            ActivityBinding activityBinding3 = this.activity.adp;
            if (activityBinding3 == null) {
                Preconditions.throwUninitialized("adp");
                throw null;
            }
            // The database is opened just before the insert and the helper is closed just after
            // it, so the connection covers only this write.
            activityBinding3.openDatabase();
            ActivityBinding activityBinding4 = this.activity.adp;
            if (activityBinding4 == null) {
                Preconditions.throwUninitialized("adp");
                throw null;
            }
            // The view shows the untrimmed text, while the value passed to insertTranslation goes
            // through StringMatcher.trim first.
            String translated = StringMatcher.trim(state.TranslationState.text).toString();
            LanguageConfig languageConfig = this.activity.languageConfig;
            if (languageConfig == null) {
                Preconditions.throwUninitialized("languageConfig");
                throw null;
            }
            // The arguments follow the order source text, translated text, source language, target
            // language, source code, target code; mixing up a pair would store the direction
            // backwards.
            activityBinding4.insertTranslation(this.sourceText, translated, languageConfig.sourceLanguage, languageConfig.targetLanguage, languageConfig.sourceCode, languageConfig.targetCode);
            ActivityBinding activityBinding5 = this.activity.adp;
            if (activityBinding5 == null) {
                Preconditions.throwUninitialized("adp");
                throw null;
            }
            // This closes the helper stored in adp.inner. If that helper is null, checkNotNull
            // fails before close runs.
            SQLiteOpenHelper sQLiteOpenHelper = (TranslatorDbHelper) activityBinding5.inner;
            Preconditions.checkNotNull(sQLiteOpenHelper);
            sQLiteOpenHelper.close();
        } else {
            // Nothing is written to the database in this branch; only the output text changes.
            ActivityBinding activityBinding6 = this.activity.binding;
            if (activityBinding6 == null) {
                Preconditions.throwUninitialized("binding");
                throw null;
            }
            ((TextView) ((ContentBinding) activityBinding6.inner).outputText).setText(this.activity.getString(2131820663));
        }
        return Unit.INSTANCE;
    }
}

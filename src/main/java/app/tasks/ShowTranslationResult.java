/*
 * Finishes a text translation on screen and records it in the history. It hides the progress bar,
 * then checks the shared TranslationState.text. Non-empty text is shown in the output view and
 * saved through the activity's adp object: openDatabase is called, insertTranslation receives the
 * source, the trimmed translation and four values from languageConfig, and then the helper kept in
 * adp.inner is closed. Empty text shows the string resource 2131820663 and saves nothing. create
 * and invoke make and run a fresh copy of the block for the given continuation.
 */
package app.tasks;

import all.language.translator.hub.laotonepalitranslator.TextTranslateActivity;

import android.database.sqlite.SQLiteOpenHelper;
import android.widget.ProgressBar;
import android.widget.TextView;

import ui.ActivityBinding;
import ui.ContentBinding;
import checks.Preconditions;
import app.translator.LanguageConfig;
import continuations.ContinuationHandle;
import kotlin.Unit;
import core.Results;
import functions.TwoArgFunction;
import lambdas.SuspendBlock;
import scopes.TaskScope;
import state.LanguageCodes;
import text.StringMatcher;

public final class ShowTranslationResult extends SuspendBlock implements TwoArgFunction {

    public final TextTranslateActivity activity;

    public final String sourceText;

    public ShowTranslationResult(ContinuationHandle continuation, TextTranslateActivity textTranslateActivity, String str) {
        super(2, continuation);
        this.activity = textTranslateActivity;
        this.sourceText = str;
    }

    @Override
    public final ContinuationHandle create(Object obj, ContinuationHandle continuation) {
        return new ShowTranslationResult(continuation, this.activity, this.sourceText);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ShowTranslationResult showTranslationResult = (ShowTranslationResult) create((TaskScope) obj, (ContinuationHandle) obj2);
        Unit result = Unit.INSTANCE;
        showTranslationResult.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The progress bar is hidden first, before the branch, so both the success and the empty
        // outcome remove it.
        Results.throwOnFailure(obj);
        ActivityBinding activityBinding = this.activity.binding;
        if (activityBinding == null) {
            Preconditions.throwUninitialized("binding");
            throw null;
        }
        ((ProgressBar) ((ContentBinding) activityBinding.inner).progressBar).setVisibility(8);
        // Only a non-empty translation is stored, so an empty result, length 0, never reaches the
        // database and only shows the fallback text.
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
            // openDatabase is called right before the insert, and the helper is closed right after
            // it, so the open and the close surround this one write.
            activityBinding3.openDatabase();
            ActivityBinding activityBinding4 = this.activity.adp;
            if (activityBinding4 == null) {
                Preconditions.throwUninitialized("adp");
                throw null;
            }
            // The view above shows TranslationState.text as it is, while the copy passed to the
            // database first goes through StringMatcher.trim.
            String translated = StringMatcher.trim(state.TranslationState.text).toString();
            LanguageConfig languageConfig = this.activity.languageConfig;
            if (languageConfig == null) {
                Preconditions.throwUninitialized("languageConfig");
                throw null;
            }
            // The argument order is source text, translated text, source language, target
            // language, source code, target code; swapping a pair would store the entry with its
            // direction reversed.
            activityBinding4.insertTranslation(this.sourceText, translated, languageConfig.sourceLanguage, languageConfig.targetLanguage, languageConfig.sourceCode, languageConfig.targetCode);
            ActivityBinding activityBinding5 = this.activity.adp;
            if (activityBinding5 == null) {
                Preconditions.throwUninitialized("adp");
                throw null;
            }
            // The helper kept in adp.inner is closed after the insert. A null helper fails at
            // checkNotNull before close is reached.
            SQLiteOpenHelper sQLiteOpenHelper = (TranslatorDbHelper) activityBinding5.inner;
            Preconditions.checkNotNull(sQLiteOpenHelper);
            sQLiteOpenHelper.close();
        } else {
            // The empty branch writes no history entry; it only replaces the output text with the
            // fallback resource.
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

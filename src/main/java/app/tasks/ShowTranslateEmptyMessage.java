/*
 * Shows the empty-result state on the text translation screen. It hides the progress bar and puts
 * the string resource 2131820663 into the output text view. It reads nothing from
 * TranslationState, so the caller decides when this state applies. create and invoke make and run
 * a fresh copy of the block for the given continuation and return Unit.
 */
package app.tasks;

import all.language.translator.hub.laotonepalitranslator.TextTranslateActivity;

import android.widget.ProgressBar;
import android.widget.TextView;

import ui.ActivityBinding;
import ui.ContentBinding;
import checks.Preconditions;
import continuations.ContinuationHandle;
import kotlin.Unit;
import core.Results;
import functions.TwoArgFunction;
import lambdas.SuspendBlock;
import scopes.TaskScope;

public final class ShowTranslateEmptyMessage extends SuspendBlock implements TwoArgFunction {

    public final TextTranslateActivity activity;

    public ShowTranslateEmptyMessage(TextTranslateActivity textTranslateActivity, ContinuationHandle continuation) {
        super(2, continuation);
        this.activity = textTranslateActivity;
    }

    @Override
    public final ContinuationHandle create(Object obj, ContinuationHandle continuation) {
        return new ShowTranslateEmptyMessage(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ShowTranslateEmptyMessage showTranslateEmptyMessage = (ShowTranslateEmptyMessage) create((TaskScope) obj, (ContinuationHandle) obj2);
        Unit result = Unit.INSTANCE;
        showTranslateEmptyMessage.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Results.throwOnFailure(obj);
        ActivityBinding activityBinding = this.activity.binding;
        // A missing binding ends the block through throwUninitialized before any view changes. If
        // that call returns, throw null raises a NullPointerException.
        if (activityBinding == null) {
            Preconditions.throwUninitialized("binding");
            throw null;
        }
        ((ProgressBar) ((ContentBinding) activityBinding.inner).progressBar).setVisibility(8);
        // The progress bar has already been hidden with visibility 8, View.GONE, so the spinner is
        // gone before the message appears. The binding is checked again for null before its output
        // view is used.
        ActivityBinding activityBinding2 = this.activity.binding;
        if (activityBinding2 == null) {
            Preconditions.throwUninitialized("binding");
            throw null;
        }
        ((TextView) ((ContentBinding) activityBinding2.inner).outputText).setText(this.activity.getString(2131820663));
        return Unit.INSTANCE;
    }
}

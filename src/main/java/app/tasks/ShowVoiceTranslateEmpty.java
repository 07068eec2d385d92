/*
 * Shows the empty-result state on the voice translation screen. It hides the progress bar and sets
 * the output text to the string resource 2131820663. TranslationState is not read here, so callers
 * choose when this applies. create and invoke make and run a fresh copy of the block bound to the
 * given continuation and return Unit.
 */
package app.tasks;

import all.language.translator.hub.laotonepalitranslator.VoiceTranslateActivity;

import android.widget.ProgressBar;
import android.widget.TextView;

import checks.Preconditions;
import ui.ActivityBinding;
import ui.ContentBinding;
import continuations.ContinuationHandle;
import kotlin.Unit;
import core.Results;
import functions.TwoArgFunction;
import lambdas.SuspendBlock;
import scopes.TaskScope;

public final class ShowVoiceTranslateEmpty extends SuspendBlock implements TwoArgFunction {

    public final VoiceTranslateActivity activity;

    public ShowVoiceTranslateEmpty(VoiceTranslateActivity voiceTranslateActivity, ContinuationHandle continuation) {
        super(2, continuation);
        this.activity = voiceTranslateActivity;
    }

    @Override
    public final ContinuationHandle create(Object obj, ContinuationHandle continuation) {
        return new ShowVoiceTranslateEmpty(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ShowVoiceTranslateEmpty showVoiceTranslateEmpty = (ShowVoiceTranslateEmpty) create((TaskScope) obj, (ContinuationHandle) obj2);
        Unit result = Unit.INSTANCE;
        showVoiceTranslateEmpty.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Results.throwOnFailure(obj);
        ActivityBinding activityBinding = this.activity.binding;
        // With no binding, throwUninitialized stops the block before any view changes. If it
        // returns, throw null raises a NullPointerException.
        if (activityBinding == null) {
            Preconditions.throwUninitialized("binding");
            throw null;
        }
        ((ProgressBar) ((ContentBinding) activityBinding.inner).progressBar).setVisibility(8);
        // The progress bar has already been hidden with visibility 8, View.GONE, and the binding
        // is checked again before the output text is set.
        ActivityBinding activityBinding2 = this.activity.binding;
        if (activityBinding2 == null) {
            Preconditions.throwUninitialized("binding");
            throw null;
        }
        ((TextView) ((ContentBinding) activityBinding2.inner).outputText).setText(this.activity.getString(2131820663));
        return Unit.INSTANCE;
    }
}

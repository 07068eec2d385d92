/*
 * Builds the chat text shown after a Nepali translation and hands it to the activity for one
 * message slot. The constructor captures whether the message is the sender's, the activity, the
 * message position and the source text. create copies these into a fresh instance bound to a new
 * continuation, and invoke runs that copy at once and returns Unit. The translated part comes from
 * the shared static TranslationState.text, so it must be set before this block runs.
 */
package app.tasks;

import all.language.translator.hub.laotonepalitranslator.AIVoiceChatTranslateActivity;

import model.TranslatedMessage;
import state.TranslationState;
import checks.Preconditions;
import continuations.ContinuationHandle;
import kotlin.Unit;
import core.Results;
import functions.TwoArgFunction;
import lambdas.SuspendBlock;
import scopes.TaskScope;

public final class AddNepaliAiMessage extends SuspendBlock implements TwoArgFunction {

    public final boolean isSender;

    public final AIVoiceChatTranslateActivity activity;

    public final int position;

    public final String sourceText;

    public AddNepaliAiMessage(boolean isSender, AIVoiceChatTranslateActivity aIVoiceChatTranslateActivity, int position, String str, ContinuationHandle continuation) {
        super(2, continuation);
        this.isSender = isSender;
        this.activity = aIVoiceChatTranslateActivity;
        this.position = position;
        this.sourceText = str;
    }

    @Override
    public final ContinuationHandle create(Object obj, ContinuationHandle continuation) {
        return new AddNepaliAiMessage(this.isSender, this.activity, this.position, this.sourceText, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        AddNepaliAiMessage addNepaliAiMessage = (AddNepaliAiMessage) create((TaskScope) obj, (ContinuationHandle) obj2);
        Unit result = Unit.INSTANCE;
        addNepaliAiMessage.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Results.throwOnFailure(obj);
        // The text is the source, a blank line, the Nepali heading, a blank line and the
        // translation. For example, source "abc" with translation "xyz" gives "abc\n\nTranslated
        // Text Nepali :-\n\nxyz".
        String text = this.sourceText + "\n\nTranslated Text Nepali :-\n\n" + TranslationState.text;
        Preconditions.checkExpressionNotNull("toString(...)", text);
        TranslatedMessage translatedMessage = new TranslatedMessage(text, this.isSender, false);
        // position must refer to a message the activity already holds; the new message object is
        // passed there together with the captured sender flag.
        this.activity.updateMessage(this.position, translatedMessage);
        return Unit.INSTANCE;
    }
}

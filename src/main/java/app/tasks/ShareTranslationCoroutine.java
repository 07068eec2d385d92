/*
 * Coroutine body that rebuilds one AI chat message from its source text plus the shared translated
 * text, then hands it back to the activity at the same position. create copies every captured
 * field into a new instance for each continuation, and invoke runs that instance immediately.
 */
package app.tasks;

import all.language.translator.hub.laotonepalitranslator.AITextChatTranslateActivity;

import app.checks.Checks;
import app.continuations.Resumption;
import kotlin.Unit;
import app.core.Results;
import app.coroutines.Scope;
import kotlin.jvm.functions.Function2;
import app.lambdas.CoroutineBody;
import model.TranslatedMessage;
import state.TranslationState;

public final class ShareTranslationCoroutine extends CoroutineBody implements Function2<Object, Object, Object> {
    public final AITextChatTranslateActivity activity;
    public final boolean showOriginal;
    /**
     * Position in the activity's message list that updateMessage replaces.
     */
    public final int position;
    public final String text;

    public ShareTranslationCoroutine(boolean showOriginal, AITextChatTranslateActivity activity, int position, String text, Resumption continuation) {
        super(2, continuation);
        this.showOriginal = showOriginal;
        this.activity = activity;
        this.position = position;
        this.text = text;
    }

    @Override
    public final Resumption create(Object obj, Resumption continuation) {
        return new ShareTranslationCoroutine(this.showOriginal, this.activity, this.position, this.text, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ShareTranslationCoroutine) create((Scope) obj, (Resumption) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Results.throwOnFailure(obj);
        // With text "Hello" and shared text "X", the message is Hello, a blank line, the Nepali
        // heading, another blank line, then X.
        String message = this.text + "\n\nTranslated Text Nepali :-\n\n" + TranslationState.text;
        Checks.checkExpression("toString(...)", message);
        // showOriginal is passed through unchanged, and the third flag is always false.
        TranslatedMessage translatedMessage = new TranslatedMessage(message, this.showOriginal, false);
        this.activity.updateMessage(this.position, translatedMessage);
        return Unit.INSTANCE;
    }
}

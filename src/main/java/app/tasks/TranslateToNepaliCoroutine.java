/*
 * Coroutine body that translates the captured text into Nepali. It prepares the text through
 * TextDetailsActivity.lowercaseFirstAndEncode, builds a TranslationClient with the target code and
 * returns the shared TranslationState.text as its result. create and invoke follow the same
 * pattern as the other coroutine bodies here.
 */
package app.tasks;

import all.language.translator.hub.laotonepalitranslator.TextDetailsActivity;

import app.continuations.Resumption;
import kotlin.Unit;
import app.core.Results;
import app.coroutines.Scope;
import kotlin.jvm.functions.Function2;
import app.lambdas.CoroutineBody;
import state.TranslationState;
import translate.TranslationClient;

public final class TranslateToNepaliCoroutine extends CoroutineBody implements Function2<Object, Object, Object> {
    public final TextDetailsActivity activity;
    public final String text;

    public TranslateToNepaliCoroutine(TextDetailsActivity textDetailsActivity, String str, Resumption continuation) {
        super(2, continuation);
        this.activity = textDetailsActivity;
        this.text = str;
    }

    @Override
    public final Resumption create(Object obj, Resumption continuation) {
        return new TranslateToNepaliCoroutine(this.activity, this.text, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((TranslateToNepaliCoroutine) create((Scope) obj, (Resumption) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Results.throwOnFailure(obj);
        String strLowercaseFirstAndEncode = TextDetailsActivity.lowercaseFirstAndEncode(this.activity, this.text);
        // "ne" is the ISO 639-1 code for Nepali; the client object is only constructed and is not
        // stored.
        new TranslationClient(strLowercaseFirstAndEncode, "ne");
        // The result is read from shared state, so it is whatever TranslationState.text holds once
        // the constructor above returns.
        return TranslationState.text;
    }
}

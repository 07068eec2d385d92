/*
 * Joins a source text with the latest Lao translation and stores the result in the shared
 * TranslationState.combinedText, without touching any view. create copies the captured source text
 * into an instance with a new continuation, and invoke runs that instance straight away and
 * returns Unit.
 */
package app.tasks;

import checks.Preconditions;
import continuations.ContinuationHandle;
import kotlin.Unit;
import core.Results;
import functions.TwoArgFunction;
import lambdas.SuspendBlock;
import scopes.TaskScope;
import state.TranslationState;

public final class AppendLaoOutput extends SuspendBlock implements TwoArgFunction {

    public final String sourceText;

    public AppendLaoOutput(String str, ContinuationHandle continuation) {
        super(2, continuation);
        this.sourceText = str;
    }

    @Override
    public final ContinuationHandle create(Object obj, ContinuationHandle continuation) {
        return new AppendLaoOutput(this.sourceText, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        AppendLaoOutput appendLaoOutput = (AppendLaoOutput) create((TaskScope) obj, (ContinuationHandle) obj2);
        Unit result = Unit.INSTANCE;
        appendLaoOutput.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Results.throwOnFailure(obj);
        // For example, source "abc" with TranslationState.text "xyz" yields "abc\n\nTranslated
        // Text Lao :-\n\nxyz". A null part is joined as the text null, since Java string
        // concatenation does that.
        String combined = this.sourceText + "\n\nTranslated Text Lao :-\n\n" + TranslationState.text;
        Preconditions.checkParameterNotNull("<set-?>", combined);
        // Overwrites whatever combined text was stored before, so readers see only the result of
        // the latest run.
        TranslationState.combinedText = combined;
        return Unit.INSTANCE;
    }
}

/*
 * Writes the source text plus the current Lao translation into the shared static
 * TranslationState.combinedText. The block holds only the source text. create rebinds that text to
 * a new continuation, and invoke runs the new instance immediately and returns Unit.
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

public final class AppendLaoResult extends SuspendBlock implements TwoArgFunction {

    public final String sourceText;

    public AppendLaoResult(String str, ContinuationHandle continuation) {
        super(2, continuation);
        this.sourceText = str;
    }

    @Override
    public final ContinuationHandle create(Object obj, ContinuationHandle continuation) {
        return new AppendLaoResult(this.sourceText, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        AppendLaoResult appendLaoResult = (AppendLaoResult) create((TaskScope) obj, (ContinuationHandle) obj2);
        Unit result = Unit.INSTANCE;
        appendLaoResult.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Results.throwOnFailure(obj);
        // The source comes first, then a blank line, the Lao heading, another blank line and
        // TranslationState.text. For example, "abc" and "xyz" give "abc\n\nTranslated Text Lao
        // :-\n\nxyz".
        String combined = this.sourceText + "\n\nTranslated Text Lao :-\n\n" + TranslationState.text;
        Preconditions.checkParameterNotNull("<set-?>", combined);
        // This is a plain static assignment, so the last run to finish decides the stored value.
        TranslationState.combinedText = combined;
        return Unit.INSTANCE;
    }
}

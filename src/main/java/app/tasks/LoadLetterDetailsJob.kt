package app.tasks

import all.language.translator.hub.laotonepalitranslator.LearnAlphabetActivity
import bindings.ActivityBinding
import kotlinx.coroutines.CoroutineScope
import model.Phrase
import kotlin.coroutines.Continuation

/**
 * The coroutine block that LearnAlphabetActivity launches for one letter: it runs
 * [loadLetterDetails] on the letter's item binding. The continuation argument of the Java call
 * form is not used.
 */
class LoadLetterDetailsJob(
    private val binding: ActivityBinding,
    private val activity: LearnAlphabetActivity,
    private val phrase: Phrase,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * A failed fetch is caught inside loadLetterDetails, so it ends this block without an
     * exception; only the ProgressBar cast can throw out of it.
     */
    override suspend fun invoke(scope: CoroutineScope) = binding.loadLetterDetails(activity, phrase)
}

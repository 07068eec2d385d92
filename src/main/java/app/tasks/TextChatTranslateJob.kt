package app.tasks

import all.language.translator.hub.laotonepalitranslator.AITextChatTranslateActivity
import state.TranslationState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs the two translation passes one after the other; the second must not start until the first
 * has finished, since it reads shared state the first one sets.
 */
suspend fun textChatTranslateJob(
    activity: AITextChatTranslateActivity,
    message: String,
    index: Int,
    isNepali: Boolean,
    translation: String
) {
    withContext(Dispatchers.IO) {
        AiLaoTranslateTask(message, isNepali, activity, index, translation).execute()
    }

    // the second pass gets the translation left by the first one
    val translate = TranslationState.combinedText
    // Message and index are the same for both passes, so both update the same chat entry.
    withContext(Dispatchers.IO) {
        AiNepaliTranslateTask(message, isNepali, activity, index, translate).execute()
    }
}

/**
 * The coroutine block the AI text chat launches for a tapped bubble: the holder carries the
 * encoded text, text is the bubble's own text; the launch supplies the continuation.
 */
class TextChatTranslateJob(
    private val activity: AITextChatTranslateActivity,
    private val holder: runtime.ValueHolder,
    private val index: Int,
    private val isNepali: Boolean,
    private val text: String,
    completion: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        textChatTranslateJob(activity, holder.value as String, index, isNepali, text)
    }
}

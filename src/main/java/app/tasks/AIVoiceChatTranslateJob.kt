package app.tasks

import all.language.translator.hub.laotonepalitranslator.AIVoiceChatTranslateActivity
import state.TranslationState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs the Lao pass first; the Nepali pass reads what that pass stored in shared state, so their
 * order must be kept.
 */
suspend fun aiVoiceChatTranslateJob(
    activity: AIVoiceChatTranslateActivity,
    data: String,
    index: Int,
    isNepali: Boolean,
    replaceWith: String
) {
    withContext(Dispatchers.IO) {
        aiVoiceLaoTranslateJob(data, isNepali, activity, index, replaceWith)
    }

    // the second pass gets the translation left by the first one
    val translate = TranslationState.combinedText
    withContext(Dispatchers.IO) {
        aiVoiceTranslateJob(data, isNepali, activity, index, translate)
    }
}

/**
 * The coroutine block the AI voice chat launches for a tapped bubble: the holder carries the
 * encoded text, text is the bubble's own text; the launch supplies the continuation.
 */
class AIVoiceChatTranslateJob(
    private val activity: AIVoiceChatTranslateActivity,
    private val holder: runtime.ValueHolder,
    private val index: Int,
    private val isNepali: Boolean,
    private val text: String,
    completion: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        aiVoiceChatTranslateJob(activity, holder.value as String, index, isNepali, text)
    }
}

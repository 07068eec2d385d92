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

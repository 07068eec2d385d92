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
        AiLaoTranslateTask(message, isNepali, activity, index, translation)
    }

    // the second pass gets the translation left by the first one
    val translate = TranslationState.combinedText
    // Message and index are the same for both passes, so both update the same chat entry.
    withContext(Dispatchers.IO) {
        AiNepaliTranslateTask(message, isNepali, activity, index, translate)
    }
}

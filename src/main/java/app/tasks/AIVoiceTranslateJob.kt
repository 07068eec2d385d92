/*
 * Follows the same flow as the Lao pass but uses the code "ne": it translates data with
 * AiChatTranslator, then runs AddNepaliAiMessage on the main thread with replaceWith, which the
 * chat job fills with the first pass's combined text.
 */
package app.tasks

import all.language.translator.hub.laotonepalitranslator.AIVoiceChatTranslateActivity
import model.TranslatedMessage
import state.TranslationState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import translate.AiChatTranslator

suspend fun aiVoiceTranslateJob(
    data: String,
    isNepali: Boolean,
    activity: AIVoiceChatTranslateActivity,
    index: Int,
    replaceWith: String
) {
    try {
        TranslationState.text = ""
        AiChatTranslator(data, "ne")
    } catch (e: Exception) {
        val errorMessage = TranslatedMessage("Translation failed", isNepali, false)
        activity.updateMessage(index, errorMessage)
        e.printStackTrace()
    }
    // Runs even when the translation threw, after the bubble was already set to the failure
    // message.
    withContext(Dispatchers.Main) {
        AddNepaliAiMessage(isNepali, activity, index, replaceWith, null).invoke(null, null)
    }
}

/*
 * Runs AiChatTranslator on data with the code "lo", then runs AppendLaoOutput on the main thread;
 * an exception marks bubble index as "Translation failed".
 */
package app.tasks

import all.language.translator.hub.laotonepalitranslator.AIVoiceChatTranslateActivity
import model.TranslatedMessage
import state.TranslationState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import translate.AiChatTranslator

suspend fun aiVoiceLaoTranslateJob(
    data: String,
    isNepali: Boolean,
    activity: AIVoiceChatTranslateActivity,
    index: Int,
    replaceWith: String
) {
    try {
        // Cleared so no earlier text is left in the shared state.
        TranslationState.text = ""
        AiChatTranslator(data, "lo")
    } catch (e: Exception) {
        val errorMessage = TranslatedMessage("Translation failed", isNepali, false)
        activity.updateMessage(index, errorMessage)
        e.printStackTrace()
    }
    // Runs after a failure too, because the catch does not return.
    withContext(Dispatchers.Main) {
        AppendLaoOutput(replaceWith, null).invoke(null, null)
    }
}

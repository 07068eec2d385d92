package app.tasks

import all.language.translator.hub.laotonepalitranslator.AITextChatTranslateActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import model.TranslatedMessage
import state.TranslationState
import translate.AiChatTranslator

/**
 * Task for translating AI chat messages to Lao.
 */
class AiLaoTranslateTask(
    private val text: String,
    private val flag: Boolean,
    private val activity: AITextChatTranslateActivity,
    private val position: Int,
    private val sourceText: String
) {
    
    /**
     * On failure the error message is written at position, and AppendLaoResult still runs
     * afterwards.
     */
    suspend fun execute() {
        try {
            // Cleared first so a result from an earlier message is not appended.
            TranslationState.text = ""
            AiChatTranslator(text, "lo")
        } catch (e: Exception) {
            val errorMessage = TranslatedMessage("Translation failed", flag, false)
            activity.updateMessage(position, errorMessage)
            e.printStackTrace()
        }
        
        // Runs whether or not the translation threw.
        withContext(Dispatchers.Main) {
            AppendLaoResult(sourceText, null).invoke(null, null)
        }
    }
}

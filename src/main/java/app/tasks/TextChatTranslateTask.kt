package app.tasks

import all.language.translator.hub.laotonepalitranslator.TextChatTranslateActivity
import android.os.Build
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import state.LanguageCodes
import translate.Translator

/**
 * Task for translating text in chat format.
 */
class TextChatTranslateTask(
    private val text: String,
    private val activity: TextChatTranslateActivity
) {
    
    /**
     * Clears the shared result before the Translator call, so a failed call never leaves the
     * previous translation for AddChatMessageTask to show.
     */
    suspend fun execute() {
        try {
            state.TranslationState.text = ""
            
            // Only the first character is lowercased; an empty string passes through unchanged.
            val modifiedText = text.replaceFirstChar { it.lowercase() }
            // The Charset overload of URLEncoder.encode exists from API 33; older devices use the
            // charset-name form, which gives the same UTF-8 encoding.
            val encodedText = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                URLEncoder.encode(modifiedText, StandardCharsets.UTF_8)
            } else {
                URLEncoder.encode(modifiedText, "UTF-8")
            }
            
            // Only constructed; the instance is not kept.
            Translator(encodedText, activity.languageConfig.sourceCode, activity.languageConfig.targetCode)
            
            withContext(Dispatchers.Main) {
                AddChatMessageTask(activity).execute()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            
            withContext(Dispatchers.Main) {
                AddDefaultChatMessageTask(activity).execute()
            }
        }
    }
}

package app.tasks

import all.language.translator.hub.laotonepalitranslator.TextChatTranslateActivity
import android.os.Build
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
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
) : suspend (CoroutineScope) -> Unit {

    /** The form the activity launches as a coroutine block; the launch supplies the continuation. */
    constructor(text: String, activity: TextChatTranslateActivity, completion: Continuation<*>?) : this(text, activity)

    override suspend fun invoke(scope: CoroutineScope) {
        execute()
    }
    
    /**
     * Clears the shared result before the Translator call, so a failed call never leaves the
     * previous translation for AddChatMessageCoroutine to show.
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
                AddChatMessageCoroutine(activity, null).invoke(null, null)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            
            withContext(Dispatchers.Main) {
                AddDefaultChatMessageCoroutine(activity, null).invoke(null, null)
            }
        }
    }
}

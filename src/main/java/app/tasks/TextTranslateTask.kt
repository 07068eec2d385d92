package app.tasks

import all.language.translator.hub.laotonepalitranslator.TextTranslateActivity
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
 * Task for translating text.
 */
class TextTranslateTask(
    private val activity: TextTranslateActivity,
    private val text: String
) : suspend (CoroutineScope) -> Unit {

    /** As TranslateInputHandler launches it: a coroutine body on IO. */
    constructor(completion: Continuation<*>?, activity: TextTranslateActivity, text: String) : this(activity, text)

    override suspend fun invoke(scope: CoroutineScope) = execute()
    
    /**
     * Clears the shared result before the call so a failed translation leaves no stale text for
     * ShowTranslationResult.
     */
    suspend fun execute() {
        try {
            state.TranslationState.text = ""
            
            // Lowercases only the first character; an empty string stays empty.
            val modifiedText = text.replaceFirstChar { it.lowercase() }
            // The Charset overload needs API 33; older releases use the charset-name form, which
            // gives the same UTF-8 output.
            val encodedText = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                URLEncoder.encode(modifiedText, StandardCharsets.UTF_8)
            } else {
                URLEncoder.encode(modifiedText, "UTF-8")
            }
            
            // Only constructed; the instance is not kept.
            Translator(encodedText, activity.languageConfig.sourceCode, activity.languageConfig.targetCode)
            
            withContext(Dispatchers.Main) {
                // Receives the original text, not the lowercased or encoded form.
                ShowTranslationResult(null, activity, text).invokeSuspend(Unit)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            
            withContext(Dispatchers.Main) {
                ShowTranslateEmptyMessage(activity, null).invokeSuspend(Unit)
            }
        }
    }
}

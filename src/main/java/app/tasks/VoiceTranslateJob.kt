/*
 * Translates recognized speech for VoiceTranslateActivity. The shared text is cleared, the first
 * letter is lowercased, and the text is URL-encoded as UTF-8 and passed to Translator with the
 * activity's source and target codes. On success the result view is built on the main thread with
 * the original text; on any exception the empty view is shown.
 */
package app.tasks

import all.language.translator.hub.laotonepalitranslator.VoiceTranslateActivity
import android.os.Build
import state.LanguageCodes
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import kotlin.coroutines.Continuation
import translate.Translator

suspend fun voiceTranslateJob(activity: VoiceTranslateActivity, recognizedText: String) {
    try {
        state.TranslationState.text = ""
        // "Good morning" becomes "good morning", which then encodes to "good+morning".
        val firstLetterLowercase = if (recognizedText.isNotEmpty())
            recognizedText[0].lowercase() + recognizedText.substring(1)
        else recognizedText
        val encodedText = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            URLEncoder.encode(firstLetterLowercase, StandardCharsets.UTF_8) else
            URLEncoder.encode(firstLetterLowercase, "UTF-8")
        Translator(encodedText, activity.languageConfig.sourceCode, activity.languageConfig.targetCode)
        withContext(Dispatchers.Main) {
            ShowVoiceTranslateResult(null, activity, recognizedText).invokeSuspend(Unit)
        }
    } catch (e: Exception) {
        e.printStackTrace()
        withContext(Dispatchers.Main) {
            ShowVoiceTranslateEmpty(activity, null).invokeSuspend(Unit)
        }
    }
}

/** voiceTranslateJob as TranslateInputHandler launches it: a coroutine body on IO. */
class VoiceTranslateJob(
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val activity: VoiceTranslateActivity,
    private val text: String
) : suspend (CoroutineScope) -> Unit {
    /**
     * Ignores scope and the completion argument, and passes only activity and text on.
     */
    override suspend fun invoke(scope: CoroutineScope) = voiceTranslateJob(activity, text)
}

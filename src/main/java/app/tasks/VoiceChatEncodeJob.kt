package app.tasks

import all.language.translator.hub.laotonepalitranslator.VoiceChatTranslateActivity
import android.os.Build
import state.LanguageCodes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import translate.Translator

/**
 * Lowercases only the first character, URL-encodes the text and translates it; on success it sends
 * the chat message, and on any exception it shows the empty-message view instead.
 */
suspend fun voiceChatEncodeJob(recognizedText: String, activity: VoiceChatTranslateActivity) {
    try {
        // Clears the shared query so text left from an earlier call is not read as this result.
        state.TranslationState.text = ""
        val firstLetterLowercase = if (recognizedText.isNotEmpty())
            // For example, "Hello World" becomes "hello World". Empty input is passed through,
            // because indexing [0] would throw.
            recognizedText[0].lowercase() + recognizedText.substring(1)
        else recognizedText
        // The Charset overload of encode exists only from API 33, so older devices pass the
        // charset name.
        val encodedText = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            URLEncoder.encode(firstLetterLowercase, StandardCharsets.UTF_8) else
            URLEncoder.encode(firstLetterLowercase, "UTF-8")
        Translator(encodedText, activity.languageConfig.sourceCode, activity.languageConfig.targetCode)
        // The UI update runs on the main thread after the translation call has returned.
        withContext(Dispatchers.Main) {
            SendVoiceChatMessage(activity)
        }
    } catch (e: Exception) {
        e.printStackTrace()
        withContext(Dispatchers.Main) {
            ShowVoiceChatEmptyMessage(activity)
        }
    }
}

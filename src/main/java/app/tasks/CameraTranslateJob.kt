/*
 * Prepares recognized camera text for the Translator, then shows the result on the main thread;
 * any exception shows the empty state instead.
 */
package app.tasks

import all.language.translator.hub.laotonepalitranslator.CameraTranslateActivity
import android.os.Build
import state.LanguageCodes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import translate.Translator

suspend fun cameraTranslateJob(activity: CameraTranslateActivity, recognizedText: String) {
    try {
        state.TranslationState.text = ""
        // Only the first character is lowercased, so "Hello World" becomes "hello World"; an empty
        // string passes through unchanged, which avoids an index error.
        val firstLetterLowercase = if (recognizedText.isNotEmpty())
            recognizedText[0].lowercase() + recognizedText.substring(1)
        else recognizedText
        // Both branches URL-encode as UTF-8, so "hello World" becomes "hello+World"; the Charset
        // overload needs API 33.
        val encodedText = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            URLEncoder.encode(firstLetterLowercase, StandardCharsets.UTF_8)
        else
            URLEncoder.encode(firstLetterLowercase, "UTF-8")
        Translator(encodedText, activity.languageConfig.sourceCode, activity.languageConfig.targetCode)
        withContext(Dispatchers.Main) {
            ShowCameraTranslateResult(activity, recognizedText)
        }
    } catch (e: Exception) {
        e.printStackTrace()
        withContext(Dispatchers.Main) {
            ShowCameraTranslateEmpty(activity)
        }
    }
}

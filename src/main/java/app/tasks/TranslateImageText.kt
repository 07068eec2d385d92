/*
 * Translates text recognized from an image. It clears the shared translation text, lowercases the
 * first character, URL-encodes the result as UTF-8 and passes it to Translator with the configured
 * source and target codes. The result, or an empty result on any failure, is then shown on the
 * main thread.
 */
package app.tasks

import all.language.translator.hub.laotonepalitranslator.ImageTranslateActivity
import android.os.Build
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import state.TranslationState
import translate.Translator

suspend fun ImageTranslateActivity.translateImageText(
    textTranslate: String
) {
    try {
        TranslationState.text = ""
        // Only the first character is lowercased, so "Hello World" becomes "hello World"; an empty
        // string passes through unchanged, which avoids indexing into it.
        val finalTranslateText = if (textTranslate.isNotEmpty())
            textTranslate[0].toString().lowercase() + textTranslate.substring(1) else textTranslate

        // URL-encode the text; the Charset overload exists from API 33
        val textf = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            URLEncoder.encode(finalTranslateText, StandardCharsets.UTF_8)
        else
            URLEncoder.encode(finalTranslateText, "UTF-8")

        Translator(
            textf,
            languageConfig.sourceCode,
            languageConfig.targetCode
        )

        withContext(Dispatchers.Main) {
            ShowImageTranslateResult(this@translateImageText, textTranslate)
        }
    } catch (e: Exception) {
        e.printStackTrace()
        withContext(Dispatchers.Main) {
            ShowImageTranslateEmpty(this@translateImageText)
        }
    }
}

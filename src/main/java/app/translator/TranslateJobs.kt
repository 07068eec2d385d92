package app.translator

import all.language.translator.hub.laotonepalitranslator.ImageTranslateActivity
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.tasks.translateImageText
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/** Pause after the last edit before the input is translated; each edit cancels the pending job. */
private const val AUTO_TRANSLATE_DELAY_MS = 1000L

/** Auto-translation of the camera screen's input, started by TranslateTextWatcher kind 0. */
class CameraTranslateJob(private val controller: TranslatorController, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    /**
     * The scope is not used; the work is the shared delay-then-translate step.
     */
    override suspend fun invoke(scope: CoroutineScope) = translateInput(controller)
}

/** Auto-translation of the image screen's input (watcher kind 1). */
class ImageTranslateJob(private val controller: TranslatorController, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = translateInput(controller)
}

/** Auto-translation of the text screen's input (watcher kind 2). */
class TextTranslateJob(private val controller: TranslatorController, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = translateInput(controller)
}

/** Auto-translation of the voice screen's input (watcher kind 3). */
class VoiceTranslateJob(private val controller: TranslatorController, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = translateInput(controller)
}

/** Once typing pauses, hands the trimmed input to the screen's submit step when the network is up. */
private suspend fun translateInput(controller: TranslatorController) {
    // delay is cancellable, so a job cancelled by a newer edit ends here without reading the
    // field.
    delay(AUTO_TRANSLATE_DELAY_MS)
    // The field is read after the pause, so the latest text is translated, not the text that
    // started the job.
    val text = controller.binding.content.inputText.text.toString().trim()
    // Unlike the translate button, empty text or no network ends the job with no message.
    if (text.isNotEmpty() && controller.networkCheck.invoke()) {
        controller.onTranslate.invoke(text)
    }
}

/** TranslatorController.performTranslation: the image screen's translation, on IO, then onComplete on Main. */
fun launchImageTranslation(controller: TranslatorController, text: String, onComplete: () -> Unit) {
    val activity = controller.activity as ImageTranslateActivity
    controller.binding.content.progressBar.visibility = View.VISIBLE
    // onComplete runs only after translateImageText returns. If the activity's scope is cancelled
    // first, it never runs, and nothing here hides the progress bar.
    activity.lifecycleScope.launch(Dispatchers.IO) {
        activity.translateImageText(text)
        // Switches back to Main, since onComplete may touch views.
        withContext(Dispatchers.Main) { onComplete() }
    }
}

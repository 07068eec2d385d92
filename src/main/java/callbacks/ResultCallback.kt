/*
 * Handles a speech-recognition result. It takes the first recognised phrase and ignores a
 * cancelled or blank result. For selector 12 it stores the phrase on the voice chat screen, adds a
 * user bubble and a typing row, scrolls to the end and runs the translation job on the IO
 * dispatcher. For 7 it gives the phrase to the AI voice chat and starts the response job in the
 * screen's lifecycle scope. Any other selector does nothing.
 */
package callbacks

import all.language.translator.hub.laotonepalitranslator.AIVoiceChatTranslateActivity
import all.language.translator.hub.laotonepalitranslator.VoiceChatTranslateActivity
import android.app.Activity
import android.speech.RecognizerIntent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.tasks.aiVoiceResponseJob
import app.tasks.voiceChatEncodeJob
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import model.ChatMessage
import views.VoiceChatLayoutBinding

/**
 * Speech-recognition results of the chat screens: 12 voice chat (the words become a user bubble
 * and are translated), 7 AI voice chat (the words become a prompt to the model).
 */
class ResultCallback(private val selector: Int, private val owner: Any) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        // Null when the intent, its extra or the list is missing or empty, which returns on the
        // next line.
        val text = result.data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)?.firstOrNull()
        if (result.resultCode != Activity.RESULT_OK || text.isNullOrBlank()) return
        when (selector) {
            12 -> {
                val activity = owner as VoiceChatTranslateActivity
                // With no adapter the phrase is dropped before lastText is set.
                val adapter = activity.adapter ?: return
                activity.lastText = text
                adapter.addMessage(ChatMessage(text, true, false))
                adapter.showTyping()
                val list = (activity.binding.content as VoiceChatLayoutBinding).messageList as RecyclerView
                // Scrolls to the last position, e.g. 4 rows gives position 3.
                list.scrollToPosition(adapter.itemCount - 1)
                activity.lifecycleScope.launch(Dispatchers.IO) { voiceChatEncodeJob(text, activity) }
            }
            7 -> {
                val activity = owner as AIVoiceChatTranslateActivity
                activity.pendingText = text
                activity.addMessage(text, true)
                activity.lifecycleScope.launch { aiVoiceResponseJob(activity, text) }
            }
        }
    }
}

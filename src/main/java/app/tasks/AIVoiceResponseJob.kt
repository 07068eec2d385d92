/*
 * Asks the activity's generative model for a reply to prompt on the IO dispatcher, with the
 * loading indicator around the request, and adds either the reply text or the network error string
 * to the chat.
 */
package app.tasks

import all.language.translator.hub.laotonepalitranslator.AIVoiceChatTranslateActivity
import all.language.translator.hub.laotonepalitranslator.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun aiVoiceResponseJob(activity: AIVoiceChatTranslateActivity, prompt: String) {
    try {
        AIVoiceChatTranslateActivity.showLoading(activity)

        val response = withContext(Dispatchers.IO) {
            generativeModelRequestJob(activity, prompt)
        }

        AIVoiceChatTranslateActivity.hideLoading(activity)
        // A reply without text, such as a blocked one, shows the same message as a failure.
        activity.addMessage(response.text ?: activity.getString(R.string.network_error), false)
    } catch (e: Exception) {
        // Hidden here as well, so a failed request does not leave the indicator showing.
        AIVoiceChatTranslateActivity.hideLoading(activity)
        activity.addMessage(activity.getString(R.string.network_error), false)
    }
}

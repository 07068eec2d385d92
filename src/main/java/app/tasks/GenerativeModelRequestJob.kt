/*
 * Sends prompt as a single user-role text content to the activity's generative model and returns
 * its response.
 */
package app.tasks

import all.language.translator.hub.laotonepalitranslator.AIVoiceChatTranslateActivity
import com.google.ai.client.generativeai.type.content

suspend fun generativeModelRequestJob(activity: AIVoiceChatTranslateActivity, prompt: String) = activity.generativeModel.generateContent(
    content("user") {
        text(prompt)
    }
)

/*
 * Sends the text as a single user-role content to the activity's generativeModel and returns the
 * response; AiTranslateTask runs it on the IO dispatcher.
 */
package app.tasks

import all.language.translator.hub.laotonepalitranslator.AITextChatTranslateActivity
import com.google.ai.client.generativeai.type.GenerateContentResponse
import com.google.ai.client.generativeai.type.content

/**
 * Task for executing generative model request.
 */
class GenerativeModelRequestTask(
    private val activity: AITextChatTranslateActivity,
    private val text: String
) {
    
    suspend fun execute(): GenerateContentResponse {
        // Nothing is caught here, so a failure reaches the caller, whose catch shows its error
        // message.
        return activity.generativeModel.generateContent(
            content("user") { text(text) }
        )
    }
}

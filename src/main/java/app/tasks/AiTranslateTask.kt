package app.tasks

import all.language.translator.hub.laotonepalitranslator.AITextChatTranslateActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Task for performing AI-based translation request.
 */
class AiTranslateTask(
    private val activity: AITextChatTranslateActivity,
    private val text: String
) : suspend (CoroutineScope) -> Unit {

    /** The form the activity launches as a coroutine block; the launch supplies the continuation. */
    constructor(activity: AITextChatTranslateActivity, text: String, completion: Continuation<*>?) : this(activity, text)

    override suspend fun invoke(scope: CoroutineScope) {
        execute()
    }
    
    /**
     * Loading is hidden on both paths before a message is added, so the indicator never stays
     * visible after a reply or an error.
     */
    suspend fun execute() {
        try {
            AITextChatTranslateActivity.showLoading(activity)
            
            val response = withContext(Dispatchers.IO) {
                GenerativeModelRequestTask(activity, text).execute()
            }
            
            AITextChatTranslateActivity.hideLoading(activity)
            // A reply without text, such as a blocked one, shows the same message as a failure.
            val translatedText = response.text ?: activity.getString(2131820633)
            activity.addMessage(translatedText, false)
        } catch (e: Exception) {
            AITextChatTranslateActivity.hideLoading(activity)
            // Any request failure appears as a normal AI message carrying a fixed string resource.
            val errorMessage = activity.getString(2131820633)
            activity.addMessage(errorMessage, false)
        }
    }
}

// Stand-in for the Gemini SDK's GenerativeModel (com.google.ai.client.generativeai, not served by
// the registries): only the members the AI chats call. It answers on this machine, from the prompt
// it is given, instead of asking Google's generative-language service.
package com.google.ai.client.generativeai

import com.google.ai.client.generativeai.type.Content
import com.google.ai.client.generativeai.type.GenerateContentResponse

class GenerativeModel(val modelName: String, val apiKey: String) {

    /** Like the service, refuses a request without a model or key, or without any text. */
    suspend fun generateContent(vararg prompt: Content): GenerateContentResponse {
        if (modelName.isBlank()) throw IllegalArgumentException("No model name given")
        if (apiKey.isBlank()) throw IllegalStateException("API key not valid")
        val text = prompt.flatMap { it.parts }.joinToString(" ").trim()
        if (text.isEmpty()) throw IllegalArgumentException("Prompt has no text")
        return GenerateContentResponse(reply(text))
    }

    /** A reply made from the prompt itself: its words turned to the speaker's point of view. */
    private fun reply(prompt: String): String {
        val words = prompt.trimEnd('?', '.', '!').split(Regex("\\s+"))
        val turned = words.joinToString(" ") { REFLECTIONS[it.lowercase()] ?: it }
        return when {
            prompt.endsWith("?") -> "Why do you ask $turned?"
            words.first().equals("I", ignoreCase = true) -> "Why do you say $turned?"
            else -> "Tell me more: $turned."
        }
    }

    private companion object {
        val REFLECTIONS = mapOf(
            "i" to "you", "me" to "you", "my" to "your", "mine" to "yours", "am" to "are",
            "you" to "I", "your" to "my", "yours" to "mine", "are" to "am"
        )
    }
}

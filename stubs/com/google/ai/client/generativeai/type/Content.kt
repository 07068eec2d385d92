// Stand-in for the Gemini SDK's request and response types (com.google.ai.client.generativeai.type,
// not served by the registries): only the members the AI chats call, see GenerativeModel.
package com.google.ai.client.generativeai.type

/**
 * Parts are plain strings in this stub, while the SDK's Content holds Part objects.
 */
class Content(val role: String?, val parts: List<String>) {
    class Builder {
        val parts = mutableListOf<String>()

        fun text(text: String): Builder = apply { parts.add(text) }
    }
}

fun content(role: String? = "user", init: Content.Builder.() -> Unit): Content =
    Content(role, Content.Builder().apply(init).parts)

class GenerateContentResponse(val text: String?)

/*
 * Each fetch clears TranslationState.text, runs TranslationClient on the encoded query with a
 * target code, and returns the text left in that shared field. Letter names and sounds target
 * "lo", while examples and romanizations target "ne".
 */
package app.tasks

import all.language.translator.hub.laotonepalitranslator.LearnAlphabetActivity
import translate.TranslationClient
import state.TranslationState

/** Translations of a letter and its word for the learn-alphabet screen: Lao first, then Nepali. */
private fun translate(activity: LearnAlphabetActivity, text: String, target: String): String {
    // Clearing first means an empty string comes back when the client stores nothing, rather than
    // the previous letter's text. Because the field is read right after construction, the client
    // must fill it before its constructor returns.
    TranslationState.text = ""
    TranslationClient(LearnAlphabetActivity.encodeQuery(activity, text), target)
    return TranslationState.text
}

fun FetchLetterName(activity: LearnAlphabetActivity, letter: String): Any = translate(activity, letter, "lo")

fun FetchLetterSound(activity: LearnAlphabetActivity, word: String): Any = translate(activity, word, "lo")

fun FetchLetterExample(activity: LearnAlphabetActivity, letter: String): Any = translate(activity, letter, "ne")

fun FetchLetterRomanization(activity: LearnAlphabetActivity, word: String): Any = translate(activity, word, "ne")

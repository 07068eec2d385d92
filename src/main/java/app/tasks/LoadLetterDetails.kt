/*
 * Fills the alphabet screen's two text views for one letter item. It shows the progress bar, then
 * fetches four strings on the IO dispatcher one after another and pairs them into two-line styled
 * texts: letter name over sound in the title, example over romanization in the body. Any failure
 * shows a short snackbar, and the progress bar is hidden in every case.
 */
package app.tasks

import all.language.translator.hub.laotonepalitranslator.LearnAlphabetActivity
import all.language.translator.hub.laotonepalitranslator.R
import model.Phrase as LetterItem
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import bindings.ActivityBinding
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ActivityBinding.loadLetterDetails(
    activity: LearnAlphabetActivity,
    letter: LetterItem
) {
    val primaryText = letter.letter
    val secondaryText = letter.word
    // The cast runs before the try, so if primaryView is not a ProgressBar the exception goes to
    // the caller instead of showing the snackbar.
    val progressBar: View = primaryView as ProgressBar

    var char: String
    var pronun: String
    try {
        progressBar.visibility = View.VISIBLE
        // Each fetch result is cast to String, so a null or non-String result throws here and the
        // catch below skips all remaining steps.
        char = withContext(Dispatchers.IO) { FetchLetterName(activity, primaryText) } as String
        pronun = withContext(Dispatchers.IO) { FetchLetterSound(activity, secondaryText) } as String
        var spannableStringBuilder = SpannableStringBuilder()
        // The newline sits inside the 32 dp span, so for a one-character name the span covers 0..2
        // and the 20 dp sound text starts on the next line.
        var boldSpannableString = SpannableString("$char\n")
        boldSpannableString.setSpan(
            AbsoluteSizeSpan(32, true), 0,
            boldSpannableString.length, SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableStringBuilder.append(boldSpannableString)

        // Create a small spannable string
        var smallSpannableString = SpannableString(pronun)
        smallSpannableString.setSpan(
            AbsoluteSizeSpan(20, true), 0,
            smallSpannableString.length, SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableStringBuilder.append(smallSpannableString)
        (titleText as TextView).setText(spannableStringBuilder, TextView.BufferType.SPANNABLE)

        // The title is already set by now, so if these fetches fail, the new title stays next to
        // the old body text.
        var sentence = withContext(Dispatchers.IO) { FetchLetterExample(activity, primaryText) } as String
        var meaning = withContext(Dispatchers.IO) { FetchLetterRomanization(activity, secondaryText) } as String
        spannableStringBuilder = SpannableStringBuilder()
        boldSpannableString = SpannableString("$sentence\n")
        boldSpannableString.setSpan(
            AbsoluteSizeSpan(32, true), 0,
            boldSpannableString.length, SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableStringBuilder.append(boldSpannableString)

        // Create a small spannable string
        smallSpannableString = SpannableString(meaning)
        smallSpannableString.setSpan(
            AbsoluteSizeSpan(20, true), 0,
            smallSpannableString.length, SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableStringBuilder.append(smallSpannableString)
        (bodyText as TextView).setText(spannableStringBuilder, TextView.BufferType.SPANNABLE)
    } catch (e: Exception) {
        Snackbar.make(
            activity.binding.primaryView as CoordinatorLayout, activity.getString(R.string.firebase_alphabet_not_loaded),
            Snackbar.LENGTH_SHORT
        ).show()
    } finally {
        progressBar.visibility = View.GONE
    }
}

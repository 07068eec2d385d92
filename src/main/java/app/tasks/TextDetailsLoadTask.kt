/*
 * Fills the details screen with two translations of the text in binding.textView: Lao into
 * resultView, then Nepali into contentView. Each runs on the IO dispatcher while the progress bar
 * shows. The steps run in order, so a failure in the Lao step skips the Nepali one.
 */
package app.tasks

import all.language.translator.hub.laotonepalitranslator.TextDetailsActivity
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.snackbar.Snackbar
import databinding.TextDetailItemBinding as ContentBinding
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Task for loading and displaying translations in text details screen.
 */
class TextDetailsLoadTask(
    private val binding: ContentBinding,
    private val activity: TextDetailsActivity, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = execute()
    
    suspend fun execute() {
        val sourceView = binding.textView as TextView
        val progressBar = binding.progressBar as ProgressBar
        
        try {
            progressBar.visibility = View.VISIBLE
            
            val laoSource = sourceView.text.toString().trim()
            // invokeSuspend is called directly and its result cast to String; any other result
            // throws ClassCastException, handled by the catch.
            val translated = withContext(Dispatchers.IO) {
                TranslateToLaoCoroutine(activity, laoSource, null).invokeSuspend(Unit) as String
            }
            (binding.resultView as TextView).text = translated
            
            // The source text is read again from the view, so it matches laoSource unless the view
            // changed meanwhile.
            val nepaliSource = sourceView.text.toString().trim()
            val nepali = withContext(Dispatchers.IO) {
                TranslateToNepaliCoroutine(activity, nepaliSource, null).invokeSuspend(Unit) as String
            }
            (binding.contentView as TextView).text = nepali
        } catch (e: Exception) {
            // If only the Nepali step failed, the Lao result stays on screen beside this message.
            Snackbar.make(activity.binding.root as CoordinatorLayout, activity.getString(2131820936), Snackbar.LENGTH_SHORT).show()
        } finally {
            // Runs on success and failure alike, so the bar never stays visible.
            progressBar.visibility = View.GONE
        }
    }
}

/*
 * Loads the text history entries on the IO dispatcher through TextHistoryLoader and stores them in
 * the shared LanguageCodes.historyEntries. It then switches the activity's HistoryContentBinding
 * between its empty-state text view and its RecyclerView. When entries exist, the list gets a
 * LinearLayoutManager, an AiChatAdapter over those entries and a vertical divider. The view
 * changes run after withContext returns, in the context the task was launched in, so it must be
 * launched on the main thread.
 */
package app.tasks

import adapter.AiChatAdapter
import all.language.translator.hub.laotonepalitranslator.TextHistoryListActivity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import bindings.HistoryContentBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import model.TextHistoryEntry
import state.LanguageCodes
import kotlin.coroutines.Continuation

/**
 * Task for loading and displaying text history list.
 */
class HistoryListLoadTask(
    private val activity: TextHistoryListActivity, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is not used; launching the task only runs execute.
     */
    override suspend fun invoke(scope: CoroutineScope) = execute()
    
    suspend fun execute() {
        try {
            // The shared field is assigned before any view is touched, and the adapter below reads
            // that field.
            LanguageCodes.historyEntries = withContext(Dispatchers.IO) {
                // A result that is not an ArrayList throws ClassCastException before the
                // assignment, so the field and the views keep their previous state.
                TextHistoryLoader(activity, null).invokeSuspend(Unit) as ArrayList<TextHistoryEntry>
            }
            
            // The !! relies on the assignment above; an empty list shows the text view and hides
            // the RecyclerView.
            if (LanguageCodes.historyEntries!!.isNotEmpty()) {
                ((activity.binding.content as HistoryContentBinding).textView as TextView).visibility = View.GONE
                ((activity.binding.content as HistoryContentBinding).contentView as RecyclerView).visibility = View.VISIBLE
                
                // Each load builds a new adapter and layout manager that replace the previous
                // ones.
                AiChatAdapter(LanguageCodes.historyEntries!!, activity, activity).let { adapter ->
                    ((activity.binding.content as HistoryContentBinding).contentView as RecyclerView).layoutManager = LinearLayoutManager(activity)
                    ((activity.binding.content as HistoryContentBinding).contentView as RecyclerView).adapter = adapter
                }
                
                // The list gets its divider once; the load runs again on every return to the screen.
                DividerItemDecoration(activity, DividerItemDecoration.VERTICAL).apply {
                    // If the drawable lookup returns null, the decoration keeps its default
                    // divider.
                    activity.getDrawable(2131165471)?.let { setDrawable(it) }
                }.let { decoration ->
                    val list = (activity.binding.content as HistoryContentBinding).contentView as RecyclerView
                    // The decoration is built on every load even when this check leaves it unused.
                    if (list.itemDecorationCount == 0) list.addItemDecoration(decoration)
                }
            } else {
                ((activity.binding.content as HistoryContentBinding).textView as TextView).visibility = View.VISIBLE
                ((activity.binding.content as HistoryContentBinding).contentView as RecyclerView).visibility = View.GONE
            }
        } catch (e: Exception) {
            // Loader, cast and view failures are only logged; the user sees no message.
            e.printStackTrace()
        }
    }
}

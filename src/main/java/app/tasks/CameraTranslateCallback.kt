package app.tasks

import all.language.translator.hub.laotonepalitranslator.CameraTranslateActivity
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The camera screen's two callbacks: kind 0 submits text for translation (progress shown, then
 * cameraTranslateJob on IO), any other kind shows a message, such as a recognition error.
 */
class CameraTranslateCallback(private val activity: CameraTranslateActivity, private val kind: Int) : (String) -> Unit {
    override fun invoke(text: String) {
        // Only kind 0 translates; every other kind shows the text itself as a message.
        if (kind == 0) {
            activity.binding.content.progressBar.visibility = View.VISIBLE
            // The job runs on IO in the activity's lifecycle scope, so it is cancelled when the
            // activity is destroyed; its view updates must switch back to the main thread.
            activity.lifecycleScope.launch(Dispatchers.IO) { cameraTranslateJob(activity, text) }
        } else {
            Snackbar.make(activity.binding.root, text, Snackbar.LENGTH_SHORT).show()
        }
    }
}

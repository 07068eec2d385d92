package translation

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher

/** Hands the capture intent that the image source builds to the screen's result launcher. */
class PerformCaptureAction(private val launcher: ActivityResultLauncher<Intent>) : (Intent) -> Unit {
    override fun invoke(intent: Intent) = launcher.launch(intent)
}

package all.language.translator.hub.laotonepalitranslator

import android.content.Intent
import androidx.activity.OnBackPressedCallback

/** Back on the camera screen, as on the image screen: finish it and open MainActivity. */
class CameraBackCallback(private val activity: CameraTranslateActivity) : OnBackPressedCallback(true) {
    /**
     * Enabled from construction, so it takes every back press; startActivity still runs after
     * finish, which only marks the activity to close.
     */
    override fun handleOnBackPressed() {
        val intent = Intent(activity, MainActivity::class.java)
        activity.finish()
        activity.startActivity(intent)
    }
}

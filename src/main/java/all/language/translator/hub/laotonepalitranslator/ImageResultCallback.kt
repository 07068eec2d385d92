package all.language.translator.hub.laotonepalitranslator

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

/** Result of the camera capture: the picture's uri goes to the controller's text recognition. */
class ImageResultCallback(private val activity: CameraTranslateActivity) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        // A cancelled capture is dropped; on RESULT_OK the data intent or its uri can still be
        // null, and null is then what is handed on.
        if (result.resultCode == Activity.RESULT_OK) {
            activity.cameraActionsHelper.processImageUri(result.data?.data)
        }
    }
}

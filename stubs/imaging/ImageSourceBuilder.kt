package imaging

import android.app.Activity
import android.content.Intent
import imagesource.ImageSource

/**
 * Stand-in for the ImagePicker library's builder (not served from Maven Central). start hands the
 * caller an intent for CaptureActivity, which asks the system camera for a picture and returns it,
 * within the given size and byte limits, as a file uri in the result's data, as the library does.
 */
class ImageSourceBuilder(private val context: Activity) {
    private var source = ImageSource.CAMERA
    private var width = 0
    private var height = 0
    private var maxBytes = 0L

    fun setSource(source: ImageSource): ImageSourceBuilder = apply { this.source = source }

    fun setWidth(width: Int): ImageSourceBuilder = apply { this.width = width }

    fun setHeight(height: Int): ImageSourceBuilder = apply { this.height = height }

    fun setMaxBytes(maxBytes: Long): ImageSourceBuilder = apply { this.maxBytes = maxBytes }

    fun start(launch: (Intent) -> Any?) {
        launch(
            Intent(context, CaptureActivity::class.java)
                .putExtra(CaptureActivity.EXTRA_SOURCE, source.name)
                .putExtra(CaptureActivity.EXTRA_WIDTH, width)
                .putExtra(CaptureActivity.EXTRA_HEIGHT, height)
                .putExtra(CaptureActivity.EXTRA_MAX_BYTES, maxBytes)
        )
    }
}

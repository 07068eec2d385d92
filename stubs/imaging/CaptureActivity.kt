package imaging

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import java.io.ByteArrayOutputStream
import java.io.File

/**
 * Part of the ImagePicker stand-in: asks the system camera for a picture, scales it into the
 * requested size, compresses it under the byte limit and returns it as a file uri in the result's
 * data. A cancelled capture returns RESULT_CANCELED.
 */
class CaptureActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            // The capture intent carries no EXTRA_OUTPUT, so the camera app hands back only a
            // small thumbnail in the data extra, not a full-size photo.
            startActivityForResult(Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAPTURE)
        }
    }

    @Deprecated("Activity result of the camera request")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        @Suppress("DEPRECATION")
        val picture = data?.extras?.get("data") as? Bitmap
        if (resultCode != RESULT_OK || picture == null) {
            setResult(RESULT_CANCELED)
        } else {
            val file = File(cacheDir, "capture_${System.currentTimeMillis()}.jpg")
            file.writeBytes(compress(scale(picture)))
            setResult(RESULT_OK, Intent().setData(Uri.fromFile(file)))
        }
        finish()
    }

    private fun scale(picture: Bitmap): Bitmap {
        val width = intent.getIntExtra(EXTRA_WIDTH, 0)
        val height = intent.getIntExtra(EXTRA_HEIGHT, 0)
        if (width <= 0 || height <= 0 || (picture.width <= width && picture.height <= height)) return picture
        val ratio = minOf(width.toFloat() / picture.width, height.toFloat() / picture.height)
        return Bitmap.createScaledBitmap(picture, (picture.width * ratio).toInt(), (picture.height * ratio).toInt(), true)
    }

    private fun compress(picture: Bitmap): ByteArray {
        val maxBytes = intent.getLongExtra(EXTRA_MAX_BYTES, 0L)
        var quality = 100
        while (true) {
            val out = ByteArrayOutputStream()
            picture.compress(Bitmap.CompressFormat.JPEG, quality, out)
            if (maxBytes <= 0 || out.size() <= maxBytes || quality <= 10) return out.toByteArray()
            quality -= 10
        }
    }

    companion object {
        /**
         * The builder puts this extra, but nothing here reads it, so the system camera is used
         * whatever source was set.
         */
        const val EXTRA_SOURCE = "imaging.source"
        const val EXTRA_WIDTH = "imaging.width"
        const val EXTRA_HEIGHT = "imaging.height"
        const val EXTRA_MAX_BYTES = "imaging.maxBytes"
        private const val REQUEST_CAPTURE = 1
    }
}

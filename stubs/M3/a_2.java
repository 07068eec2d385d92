package M3;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stand-in for ML Kit's InputImage (obfuscated M3.a_2): fromFilePath copies the picture behind the
 * uri into a file of the app's cache, which the recogniser stand-in (L1.Z2_2) hands to tesseract.
 */
public final class a_2 {
    public final File file;

    private a_2(File file) {
        this.file = file;
    }

    /** InputImage.fromFilePath: fails with IOException when the uri cannot be read. */
    public static a_2 a(Context context, Uri uri) throws IOException {
        File file = File.createTempFile("ocr", ".img", context.getCacheDir());
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                throw new IOException("Cannot open " + uri);
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        }
        return new a_2(file);
    }
}

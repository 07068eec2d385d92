package com.google.mlkit.vision.common;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stand-in for ML Kit's InputImage: fromFilePath copies the picture behind the
 * uri into a file of the app's cache, which the recogniser stand-in (TextRecognizer) hands to tesseract.
 */
public final class InputImage {
    public final File file;

    private InputImage(File file) {
        this.file = file;
    }

    /** Fails with IOException when the uri cannot be read. */
    public static InputImage fromFilePath(Context context, Uri uri) throws IOException {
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
        return new InputImage(file);
    }
}

package helpers;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import dialogs.ProgressDialog;

/** Builds the app's progress dialog: the message beside a spinner, not cancelable; the caller shows it. */
public final class ProgressDialogFactory {
    private ProgressDialogFactory() {
    }

    public static AlertDialog create(Context context, String message) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(message);
        // Back and outside touches do not close it, so the caller must dismiss it when the work
        // ends.
        dialog.setCancelable(false);
        return dialog;
    }
}

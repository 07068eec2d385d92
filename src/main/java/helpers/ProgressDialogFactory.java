package L1;

import android.content.Context;

import dialogs.ProgressDialog;

/** Builds the app's progress dialog: the message beside a spinner, not cancelable; the caller shows it. */
public final class H3 {
    private H3() {
    }

    public static h.e_2 a(Context context, String message) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(message);
        dialog.setCancelable(false);
        return dialog;
    }
}

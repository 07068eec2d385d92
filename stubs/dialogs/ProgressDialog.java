package dialogs;

import android.content.Context;
import android.widget.ProgressBar;

/** A progress dialog on androidx.appcompat's AlertDialog: a spinner before the message. */
public class ProgressDialog extends androidx.appcompat.app.AlertDialog {
    public ProgressDialog(Context context) {
        super(context);
        setView(new ProgressBar(context));
    }
}

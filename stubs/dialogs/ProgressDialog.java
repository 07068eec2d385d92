package dialogs;

import android.content.Context;
import android.widget.ProgressBar;

/** A progress dialog on androidx.appcompat's AlertDialog (as h.e_2): a spinner before the message. */
public class ProgressDialog extends h.e_2 {
    public ProgressDialog(Context context) {
        super(context);
        setView(new ProgressBar(context));
    }
}

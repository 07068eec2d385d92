package h;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/** The obfuscated spelling of androidx.appcompat.app.AlertDialog; everything is the real dialog's. */
public class e_2 extends AlertDialog {
    public e_2(Context context) {
        super(context);
    }
}

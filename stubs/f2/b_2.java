package f2;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;


/**
 * Stand-in under the obfuscated name of material's MaterialAlertDialogBuilder: m/n set the negative and
 * positive buttons, a() creates the dialog after applying the parameters written to r.
 */
public final class b_2 extends MaterialAlertDialogBuilder {
    public final Object r = new h.b_2();

    public b_2(Context context, int themeResId) {
        super(context, themeResId);
    }

    public final b_2 m(String text, DialogInterface.OnClickListener listener) {
        setNegativeButton(text, listener);
        return this;
    }

    public final b_2 n(String text, DialogInterface.OnClickListener listener) {
        setPositiveButton(text, listener);
        return this;
    }

    public final AlertDialog a() {
        h.b_2 params = (h.b_2) r;
        setTitle(params.e);
        if (params.t != null) {
            setView((View) params.t);
        }
        setCancelable(params.n);
        return create();
    }
}

package builders;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import appcompat.AlertParams;

/**
 * Stand-in for material's MaterialAlertDialogBuilder under the name the code uses: create() applies the
 * parameters written to params before it builds the dialog.
 */
public final class ThemedDialogBuilder extends MaterialAlertDialogBuilder {
    public final Object params = new AlertParams();

    public ThemedDialogBuilder(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public ThemedDialogBuilder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
        super.setPositiveButton(text, listener);
        return this;
    }

    @Override
    public ThemedDialogBuilder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
        super.setNegativeButton(text, listener);
        return this;
    }

    @Override
    public AlertDialog create() {
        AlertParams p = (AlertParams) params;
        setTitle(p.title);
        if (p.iconId != 0) {
            setIcon(p.iconId);
        }
        if (p.view != null) {
            setView((View) p.view);
        }
        setCancelable(p.cancelable);
        return super.create();
    }
}

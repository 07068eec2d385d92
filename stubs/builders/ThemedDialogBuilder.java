package builders;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import appcompat.AlertParams;

/**
 * Stands in for com.google.android.material.dialog.MaterialAlertDialogBuilder(Context, int theme), whose params
 * (AlertDialog.Builder.P) the callers fill directly: create hands the params and buttons on to the real builder.
 */
public class ThemedDialogBuilder {
    private final MaterialAlertDialogBuilder builder;
    /** The builder's AlertParams; callers cast it to the params name they know. */
    public final Object params = new AlertParams();

    public ThemedDialogBuilder(Context context, int themeResId) {
        builder = new MaterialAlertDialogBuilder(context, themeResId);
    }

    public ThemedDialogBuilder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
        builder.setPositiveButton(text, listener);
        return this;
    }

    public ThemedDialogBuilder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
        builder.setNegativeButton(text, listener);
        return this;
    }

    public AlertDialog create() {
        AlertParams p = (AlertParams) params;
        if (p.title != null) {
            builder.setTitle(p.title);
        }
        if (p.iconId != 0) {
            builder.setIcon(p.iconId);
        }
        builder.setCancelable(p.cancelable);
        if (p.customView != null) {
            builder.setView(p.customView);
        } else if (p.view != null) {
            builder.setView(p.view);
        }
        return builder.create();
    }
}

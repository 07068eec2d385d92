package dialog;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import appbase.DialogParams;

/**
 * Material's MaterialAlertDialogBuilder under the name the chat screens use: they set title, icon,
 * cancelable and custom view through params, which create() hands on to the builder.
 */
public class DialogBuilder extends MaterialAlertDialogBuilder {
    public final Object params = new DialogParams();

    public DialogBuilder(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public AlertDialog create() {
        DialogParams p = (DialogParams) params;
        setTitle(p.title);
        setIcon(p.iconId);
        setCancelable(p.cancelable);
        if (p.view != null) {
            setView(p.view);
        }
        return super.create();
    }
}

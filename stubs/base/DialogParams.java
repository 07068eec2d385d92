package base;

import android.view.View;

/**
 * Stands in for androidx.appcompat.app.AlertController.AlertParams (not public), whose fields the callers set
 * directly (AlertDialog.Builder's setTitle, setIcon, setCancelable and setView inlined): the dialog builders of
 * builders.ThemedDialogBuilder hand them on to the real builder when they create the dialog. Its other names
 * (appbase.DialogParams, compat.DialogParams, appcompat.AlertParams) extend it. The custom view is named customView or view.
 */
public class DialogParams {
    public CharSequence title;
    public int iconId;
    public boolean cancelable = true;
    public View customView;
    public View view;
}

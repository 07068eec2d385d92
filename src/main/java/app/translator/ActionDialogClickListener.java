/*
 * Dialog button listener for the history screen that passes the clicked dialog to W4.h_2.b and
 * then hands it to a history action picked by mode. Mode 0 runs a DeleteHistoryItemHandler, and
 * any other mode runs a ClearHistoryDialogHandler.
 */
package app.translator;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function1;

import app.tasks.ClearHistoryDialogHandler;
import app.tasks.DeleteHistoryItemHandler;

public final class ActionDialogClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final Function1<Object, Object> action;

    public ActionDialogClickListener(Function1<Object, Object> action, int mode) {
        this.mode = mode;
        this.action = action;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The stored action must have the handler type its mode casts to, or the click throws
        // ClassCastException.
        switch (mode) {
            case 0:
                W4.h_2.b(dialog);
                ((DeleteHistoryItemHandler) this.action).invoke(dialog);
                break;
            default:
                W4.h_2.b(dialog);
                ((ClearHistoryDialogHandler) this.action).invoke(dialog);
                break;
        }
    }
}

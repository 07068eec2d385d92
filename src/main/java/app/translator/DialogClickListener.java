/*
 * Dialog button listener that passes the clicked dialog to W4.h_2 and then to the stored action,
 * with the branch chosen by mode. Modes 0 and 1 run the same steps. Higher modes treat the
 * action's result as a Task and attach a completion listener that holds the dialog.
 */
package app.translator;

import android.content.DialogInterface;

import com.google.android.gms.tasks.Task;
import kotlin.jvm.functions.Function1;

import app.callbacks.CallbackAdapter;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final Function1<Object, Object> action;

    public DialogClickListener(Function1<Object, Object> action, int mode) {
        this.mode = mode;
        this.action = action;
    }

    @Override
    public final void onClick(DialogInterface dlg, int which) {
        switch (this.mode) {
            case 0: {
                W4.h_2.b(dlg);
                this.action.invoke(dlg);
                return;
            }
            case 1: {
                W4.h_2.b(dlg);
                this.action.invoke(dlg);
                return;
            }
            // Any mode other than 0 or 1 lands here. The result is cast to Task, and a null Task
            // skips the listener, so nothing runs on completion.
            default: {
                W4.h_2.e("dialog", dlg);
                Task task = (Task) this.action.invoke(dlg);
                if (task != null) {
                    task.addOnCompleteListener(new CallbackAdapter(8, dlg));
                }
                return;
            }
        }
    }
}

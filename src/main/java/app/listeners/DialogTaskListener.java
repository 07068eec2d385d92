package app.listeners;

import androidx.appcompat.app.AlertDialog;

import app.translator.TranslatorController;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import kotlin.jvm.functions.Function1;

/**
 * Completion listener of the text-recognition task (kind 4): closes the progress dialog and, when the
 * task failed, reports it through the controller's error callback, as the controller does when the
 * image cannot be read.
 */
public final class DialogTaskListener implements OnCompleteListener<Object> {
    public final AlertDialog dialog;
    public final int kind;
    public final TranslatorController controller;

    public DialogTaskListener(AlertDialog dialog, int kind, TranslatorController controller) {
        this.dialog = dialog;
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public void onComplete(Task<Object> task) {
        // Dismissed before the outcome is checked, so the progress dialog closes on success and on
        // failure alike.
        dialog.dismiss();
        // Success is not reported here; only a failure reaches afterProcess, which must accept a
        // String.
        if (!task.isSuccessful()) {
            ((Function1<String, ?>) controller.afterProcess).invoke(controller.activity.getString(2131820659));
        }
    }
}

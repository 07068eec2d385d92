package app.listeners;

import app.translate2.TranslatorController;

import com.google.android.gms.tasks.OnFailureListener;

import kotlin.jvm.functions.Function1;

/**
 * Failure listener of the text-recognition task (kind 4): closes the progress dialog and reports the
 * failure through the controller's error callback, as the controller does when the image cannot be
 * read.
 */
public final class DialogTaskListener implements OnFailureListener {
    public final h.e_2 dialog;
    public final int kind;
    public final TranslatorController controller;

    public DialogTaskListener(h.e_2 dialog, int kind, TranslatorController controller) {
        this.dialog = dialog;
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public void onFailure(Exception e) {
        e.printStackTrace();
        dialog.dismiss();
        ((Function1<String, ?>) controller.afterProcess).invoke(controller.activity.getString(2131820659));
    }
}

/*
 * Button listener for the main screen's exit dialog. Type 0 makes both content frames visible
 * again and cancels the dialog. Any other type cancels the dialog, finishes every activity in the
 * task with finishAffinity and ends the process.
 */
package app.tasks;

import all.language.translator.hub.laotonepalitranslator.MainActivity;

import android.content.DialogInterface;
import android.widget.FrameLayout;

import bindings.ActivityMainBinding;
import app.checks.Checks;
import screens.ContentMainBinding;

public final class ExitDialogListener implements DialogInterface.OnClickListener {
    public final int type;
    public final MainActivity activity;

    public ExitDialogListener(MainActivity mainActivity, int i) {
        this.type = i;
        this.activity = mainActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        int dialogType = this.type;
        MainActivity mainActivity = this.activity;
        switch (dialogType) {
            case 0:
                ActivityMainBinding binding = mainActivity.binding;
                // setVisibility(0) is View.VISIBLE; the binding is checked separately before each
                // frame is shown.
                if (binding != null) {
                    ((FrameLayout) ((ContentMainBinding) binding.content).firstFrame).setVisibility(0);
                    ActivityMainBinding binding2 = mainActivity.binding;
                    if (binding2 != null) {
                        ((FrameLayout) ((ContentMainBinding) binding2.content).secondFrame).setVisibility(0);
                        dialogInterface.cancel();
                        return;
                    } else {
                        Checks.throwUninitialized("binding");
                        throw null;
                    }
                }
                Checks.throwUninitialized("binding");
                throw null;
            default:
                dialogInterface.cancel();
                mainActivity.finishAffinity();
                // System.exit(0) halts the process, so the throw below is not reached when the
                // exit succeeds.
                System.exit(0);
                throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
        }
    }
}

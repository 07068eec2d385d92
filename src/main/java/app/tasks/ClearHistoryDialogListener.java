/*
 * Handles the buttons of a dialog on the voice chat screen, with the action code given to the
 * constructor choosing the behaviour. Action 0 dismisses the dialog, shows the activity's frames
 * again and empties the adapter's items. Any other code dismisses the dialog and shows the frames
 * but leaves the chat history untouched.
 */
package app.tasks;

import all.language.translator.hub.laotonepalitranslator.VoiceChatTranslateActivity;

import app.adapters.VoiceChatAdapter;

import checks.Preconditions;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import android.content.DialogInterface;

import java.util.ArrayList;

public final class ClearHistoryDialogListener implements Function1<Object, Object> {

    public final int action;

    public final VoiceChatTranslateActivity activity;

    public ClearHistoryDialogListener(VoiceChatTranslateActivity voiceChatTranslateActivity, int action) {
        this.action = action;
        this.activity = voiceChatTranslateActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.action) {
            case 0:
                DialogInterface dialogInterface = (DialogInterface) obj;
                VoiceChatTranslateActivity voiceChatTranslateActivity = this.activity;
                Preconditions.checkParameterNotNull("dialog", dialogInterface);
                dialogInterface.dismiss();
                voiceChatTranslateActivity.showFrames();
                VoiceChatAdapter voiceChatAdapter = voiceChatTranslateActivity.adapter;
                // A null adapter fails this check, while a null item list below is tolerated and
                // treated as empty.
                Preconditions.checkNotNull(voiceChatAdapter);
                ArrayList arrayList = voiceChatAdapter.items;
                // The count is taken before clear so the notice covers all old rows. For example,
                // 4 items give notifyItemRangeRemoved(0, 4), and a null list gives (0, 0), with
                // nothing to clear.
                int count = arrayList != null ? arrayList.size() : 0;
                if (arrayList != null) {
                    arrayList.clear();
                }
                voiceChatAdapter.notifyItemRangeRemoved(0, count);
                return Unit.INSTANCE;
            default:
                DialogInterface dialogInterface2 = (DialogInterface) obj;
                VoiceChatTranslateActivity voiceChatTranslateActivity2 = this.activity;
                Preconditions.checkParameterNotNull("dialog", dialogInterface2);
                dialogInterface2.dismiss();
                voiceChatTranslateActivity2.showFrames();
                return Unit.INSTANCE;
        }
    }
}

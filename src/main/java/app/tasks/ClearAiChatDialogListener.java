/*
 * Handles the buttons of a dialog on the AI voice chat screen, with one class serving two buttons
 * through the action code passed to the constructor. Action 0 dismisses the dialog, shows the
 * activity's containers again and empties the chat adapter's item list. Any other code only
 * dismisses the dialog and shows the containers, so the messages stay in place.
 */
package app.tasks;

import all.language.translator.hub.laotonepalitranslator.AIVoiceChatTranslateActivity;

import chat.AiChatAdapter;

import checks.Preconditions;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import android.content.DialogInterface;

import java.util.ArrayList;

public final class ClearAiChatDialogListener implements Function1<Object, Object> {

    /**
     * Picks the branch in invoke: 0 clears the chat, and every other value only closes the dialog.
     */
    public final int action;

    public final AIVoiceChatTranslateActivity activity;

    public ClearAiChatDialogListener(AIVoiceChatTranslateActivity aIVoiceChatTranslateActivity, int action) {
        this.action = action;
        this.activity = aIVoiceChatTranslateActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.action) {
            case 0:
                DialogInterface dialogInterface = (DialogInterface) obj;
                AIVoiceChatTranslateActivity aIVoiceChatTranslateActivity = this.activity;
                Preconditions.checkParameterNotNull("dialog", dialogInterface);
                dialogInterface.dismiss();
                aIVoiceChatTranslateActivity.showContainers();
                AiChatAdapter aiChatAdapter = aIVoiceChatTranslateActivity.adapter;
                // A null adapter stops here through throwUninitialized; if that call returns,
                // throw null raises a NullPointerException, so the code never goes on with a null
                // adapter.
                if (aiChatAdapter == null) {
                    Preconditions.throwUninitialized("adapter");
                    throw null;
                }
                ArrayList arrayList = aiChatAdapter.items;
                // The size is read before clearing so the removal notice covers every old row. For
                // example, 7 items give notifyItemRangeRemoved(0, 7); reading the size after clear
                // would report 0 and leave the RecyclerView out of step with the data.
                int size = arrayList.size();
                arrayList.clear();
                aiChatAdapter.notifyItemRangeRemoved(0, size);
                return Unit.INSTANCE;
            default:
                DialogInterface dialogInterface2 = (DialogInterface) obj;
                AIVoiceChatTranslateActivity aIVoiceChatTranslateActivity2 = this.activity;
                Preconditions.checkParameterNotNull("dialog", dialogInterface2);
                dialogInterface2.dismiss();
                aIVoiceChatTranslateActivity2.showContainers();
                return Unit.INSTANCE;
        }
    }
}

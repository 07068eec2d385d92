/*
 * Dialog-button callback for the AI chat screen, chosen by type. Type 0 clears every chat item and
 * tells the adapter the whole range was removed; any other type only closes the dialog. Both paths
 * dismiss the dialog and call showOverlay on the activity first.
 */
package app.tasks;

import all.language.translator.hub.laotonepalitranslator.AITextChatTranslateActivity;

import android.content.DialogInterface;

import java.util.ArrayList;

import chat.AiChatAdapter;
import app.checks.Checks;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AiClearChatDialogHandler implements Function1<Object, Object> {
    public final int type;
    public final AITextChatTranslateActivity activity;

    public AiClearChatDialogHandler(AITextChatTranslateActivity aITextChatTranslateActivity, int i) {
        this.type = i;
        this.activity = aITextChatTranslateActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit result = Unit.INSTANCE;
        int i = this.type;
        AITextChatTranslateActivity aITextChatTranslateActivity = this.activity;
        DialogInterface dialogInterface = (DialogInterface) obj;
        switch (i) {
            case 0:
                Checks.checkParameter("dialog", dialogInterface);
                dialogInterface.dismiss();
                aITextChatTranslateActivity.showOverlay();
                AiChatAdapter aiChatAdapter = aITextChatTranslateActivity.adapter;
                if (aiChatAdapter != null) {
                    ArrayList arrayList = aiChatAdapter.items;
                    // The size is read before clear(), since afterwards it would be 0; with 7
                    // items the adapter is told that positions 0 through 6 were removed.
                    int size = arrayList.size();
                    arrayList.clear();
                    aiChatAdapter.notifyItemRangeRemoved(0, size);
                    return result;
                }
                // A null adapter ends in throwUninitialized followed by throw null, so nothing
                // returns from this path.
                Checks.throwUninitialized("adapter");
                throw null;
            default:
                Checks.checkParameter("dialog", dialogInterface);
                dialogInterface.dismiss();
                aITextChatTranslateActivity.showOverlay();
                return result;
        }
    }
}

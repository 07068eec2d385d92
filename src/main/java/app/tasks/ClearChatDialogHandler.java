/*
 * Dialog-button callback for the text chat screen: type 0 empties the voice chat adapter's item
 * list, and any other type only dismisses the dialog. Each path dismisses the dialog and calls
 * showProgress before anything else.
 */
package app.tasks;

import all.language.translator.hub.laotonepalitranslator.TextChatTranslateActivity;

import android.content.DialogInterface;

import java.util.ArrayList;

import app.adapters.VoiceChatAdapter;
import app.checks.Checks;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ClearChatDialogHandler implements Function1<Object, Object> {
    public final int type;
    public final TextChatTranslateActivity activity;

    public ClearChatDialogHandler(TextChatTranslateActivity textChatTranslateActivity, int i) {
        this.type = i;
        this.activity = textChatTranslateActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        int itemCount;
        Unit result = Unit.INSTANCE;
        int i = this.type;
        TextChatTranslateActivity textChatTranslateActivity = this.activity;
        DialogInterface dialogInterface = (DialogInterface) obj;
        switch (i) {
            case 0:
                Checks.checkParameter("dialog", dialogInterface);
                dialogInterface.dismiss();
                textChatTranslateActivity.showProgress();
                VoiceChatAdapter voiceChatAdapter = textChatTranslateActivity.adapter;
                Checks.checkNotNull(voiceChatAdapter);
                ArrayList arrayList = voiceChatAdapter.items;
                // A null item list counts as 0 items and is not cleared, so the notify below then
                // reports an empty range.
                if (arrayList != null) {
                    itemCount = arrayList.size();
                } else {
                    itemCount = 0;
                }
                if (arrayList != null) {
                    arrayList.clear();
                }
                // itemCount was taken before clearing: a list of 4 yields
                // notifyItemRangeRemoved(0, 4).
                voiceChatAdapter.notifyItemRangeRemoved(0, itemCount);
                return result;
            default:
                Checks.checkParameter("dialog", dialogInterface);
                dialogInterface.dismiss();
                textChatTranslateActivity.showProgress();
                return result;
        }
    }
}

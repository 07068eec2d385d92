/*
 * Dialog callback that deletes one translation history row chosen by list position, then reloads
 * the history list. The position indexes the shared LanguageCodes.historyEntries list, and the
 * chosen entry's id string becomes the row key. The activity's historyAdapter supplies the
 * database after open().
 */
package app.tasks;

import all.language.translator.hub.laotonepalitranslator.TextHistoryListActivity;

import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

import bindings.ActivityBinding;
import app.checks.Checks;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import model.TextHistoryEntry;
import state.LanguageCodes;

public final class DeleteHistoryItemHandler implements Function1<Object, Object> {
    public final TextHistoryListActivity activity;
    /**
     * Index into LanguageCodes.historyEntries, so it must be within that list's bounds when the
     * dialog is confirmed.
     */
    public final int position;

    public DeleteHistoryItemHandler(TextHistoryListActivity textHistoryListActivity, int i) {
        this.activity = textHistoryListActivity;
        this.position = i;
    }

    @Override
    public final Object invoke(Object obj) {
        int iParseInt;
        int i = this.position;
        DialogInterface dialogInterface = (DialogInterface) obj;
        Checks.checkParameter("dialog", dialogInterface);
        // The dialog is dismissed and showFrames runs before the delete, so both happen even if
        // the delete fails.
        dialogInterface.dismiss();
        TextHistoryListActivity textHistoryListActivity = this.activity;
        textHistoryListActivity.showFrames();
        try {
            ActivityBinding historyAdapter = textHistoryListActivity.historyAdapter;
            if (historyAdapter != null) {
                historyAdapter.open();
                ArrayList arrayList = LanguageCodes.historyEntries;
                Checks.checkNotNull(arrayList);
                String id = ((TextHistoryEntry) arrayList.get(i)).id;
                Checks.checkNotNull(id);
                // The id must be a decimal integer; an id of "42" gives the where clause _id=42.
                iParseInt = Integer.parseInt(id);
                ActivityBinding historyAdapter2 = textHistoryListActivity.historyAdapter;
                if (historyAdapter2 != null) {
                    SQLiteDatabase database = (SQLiteDatabase) historyAdapter2.database;
                    Checks.checkNotNull(database);
                    database.delete("translator", "_id=" + iParseInt, null);
                    textHistoryListActivity.loadHistory();
                } else {
                    Checks.throwUninitialized("adp");
                    throw null;
                }
            } else {
                Checks.throwUninitialized("adp");
                throw null;
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return Unit.INSTANCE;
    }
}

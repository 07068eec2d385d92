/*
 * Dialog-button callback for the history list, chosen by type. Type 1 wipes the stored translation
 * history and reloads the list, while type 0 and any other type only dismiss the dialog and call
 * showFrames. The database is reached through the activity's historyAdapter field, which must be
 * set before type 1 runs.
 */
package app.tasks;

import all.language.translator.hub.laotonepalitranslator.TextHistoryListActivity;

import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;

import bindings.ActivityBinding;
import app.checks.Checks;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ClearHistoryDialogHandler implements Function1<Object, Object> {
    public final int type;
    public final TextHistoryListActivity activity;

    public ClearHistoryDialogHandler(TextHistoryListActivity textHistoryListActivity, int i) {
        this.type = i;
        this.activity = textHistoryListActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit result = Unit.INSTANCE;
        int i = this.type;
        TextHistoryListActivity textHistoryListActivity = this.activity;
        DialogInterface dialogInterface = (DialogInterface) obj;
        switch (i) {
            case 0:
                Checks.checkParameter("dialog", dialogInterface);
                dialogInterface.dismiss();
                textHistoryListActivity.showFrames();
                return result;
            case 1:
                Checks.checkParameter("dialog", dialogInterface);
                dialogInterface.dismiss();
                textHistoryListActivity.showFrames();
                ActivityBinding historyAdapter = textHistoryListActivity.historyAdapter;
                if (historyAdapter != null) {
                    // open() is called before the database field is read; that field is then cast
                    // to SQLiteDatabase and must be non-null.
                    historyAdapter.open();
                    // historyAdapter is read again after open() and checked for null a second
                    // time.
                    ActivityBinding historyAdapter2 = textHistoryListActivity.historyAdapter;
                    if (historyAdapter2 != null) {
                        SQLiteDatabase database = (SQLiteDatabase) historyAdapter2.database;
                        Checks.checkNotNull(database);
                        // A null where clause and null arguments make SQLiteDatabase.delete remove
                        // every row of the translator table.
                        database.delete("translator", null, null);
                        // Failures while reloading are printed and swallowed, so the rows stay
                        // deleted and the handler still returns Unit.
                        try {
                            textHistoryListActivity.loadHistory();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return result;
                    }
                    Checks.throwUninitialized("adp");
                    throw null;
                }
                Checks.throwUninitialized("adp");
                throw null;
            default:
                Checks.checkParameter("dialog", dialogInterface);
                dialogInterface.dismiss();
                textHistoryListActivity.showFrames();
                return result;
        }
    }
}

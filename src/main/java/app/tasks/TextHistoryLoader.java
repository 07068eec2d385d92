/*
 * Reads every saved translation from the translator table, newest first, and returns the rows as a
 * list of TextHistoryEntry objects. Unlike the other tasks, invoke returns what invokeSuspend
 * produced, so the caller receives the list instead of Unit. Each load opens its own database
 * helper, stores it and a readable database on the activity's historyAdapter, runs one query, and
 * closes the cursor and the helper on both the normal and the failing path. Each column value is
 * passed through StringMatcher.trim before it is copied into an entry.
 */
package app.tasks;

import all.language.translator.hub.laotonepalitranslator.TextHistoryListActivity;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.appcompat.app.AppCompatActivity;
import bindings.ActivityBinding;
import checks.Preconditions;
import kotlin.io.CloseableKt;
import continuations.ContinuationHandle;
import kotlin.Unit;
import core.Results;
import functions.TwoArgFunction;
import lambdas.SuspendBlock;
import model.TextHistoryEntry;
import scopes.TaskScope;
import text.StringMatcher;

import java.util.ArrayList;

public final class TextHistoryLoader extends SuspendBlock implements TwoArgFunction {

    public final TextHistoryListActivity activity;

    public TextHistoryLoader(TextHistoryListActivity textHistoryListActivity, ContinuationHandle continuation) {
        super(2, continuation);
        this.activity = textHistoryListActivity;
    }

    @Override
    public final ContinuationHandle create(Object obj, ContinuationHandle continuation) {
        return new TextHistoryLoader(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The result of invokeSuspend, the filled list, is passed straight back rather than
        // replaced by Unit.
        return ((TextHistoryLoader) create((TaskScope) obj, (ContinuationHandle) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Results.throwOnFailure(obj);
        TextHistoryListActivity textHistoryListActivity = this.activity;
        // The list starts empty. An empty table leaves it empty, and the method still returns it.
        ArrayList list = new ArrayList<>();
        ActivityBinding activityBinding = textHistoryListActivity.historyAdapter;
        // A null historyAdapter stops the load before any database is opened, so no helper is left
        // to close.
        if (activityBinding == null) {
            Preconditions.throwUninitialized("adp");
            throw null;
        }
        // A new helper is opened on every load and stored on the binding; the query and the close at
        // the end use this load's own helper, so two loads at once do not close each other's database.
        SQLiteOpenHelper helper = new TranslatorDbHelper((AppCompatActivity) activityBinding.context, "MY_DATABASE", null, 2);
        // The binding keeps this load's helper and a readable database, so other code reading
        // historyAdapter sees the current connection. The close calls below still use the local
        // helper.
        activityBinding.inner = helper;
        activityBinding.database = helper.getReadableDatabase();
        ActivityBinding activityBinding2 = textHistoryListActivity.historyAdapter;
        if (activityBinding2 == null) {
            Preconditions.throwUninitialized("adp");
            throw null;
        }
        // The query runs on a database handle taken from the same local helper, not from the
        // handle stored on the binding.
        SQLiteDatabase database = helper.getReadableDatabase();
        Preconditions.checkNotNull(database);
        // Rows come newest first because of ORDER BY createdAt DESC. Since entries are appended in
        // reading order, index 0 of the result is the most recent translation.
        Cursor cursor = database.rawQuery("select * from translator ORDER BY createdAt DESC", null);
        Preconditions.checkExpressionNotNull("rawQuery(...)", cursor);
        try {
            // moveToFirst is false on an empty result, so no entry is built and the loop is
            // skipped.
            if (cursor.moveToFirst()) {
                do {
                    TextHistoryEntry entry = new TextHistoryEntry();
                    // getColumnIndexOrThrow throws IllegalArgumentException when a column is
                    // missing. That sends control to the catch block, which closes the cursor and
                    // the helper before rethrowing.
                    String id = cursor.getString(cursor.getColumnIndexOrThrow("_id"));
                    Preconditions.checkExpressionNotNull("getString(...)", id);
                    entry.id = StringMatcher.trim(id).toString();
                    String strLang1 = cursor.getString(cursor.getColumnIndexOrThrow("strlang1"));
                    Preconditions.checkExpressionNotNull("getString(...)", strLang1);
                    entry.strLang1 = StringMatcher.trim(strLang1).toString();
                    String strLang2 = cursor.getString(cursor.getColumnIndexOrThrow("strlang2"));
                    Preconditions.checkExpressionNotNull("getString(...)", strLang2);
                    entry.strLang2 = StringMatcher.trim(strLang2).toString();
                    String tagLang1 = cursor.getString(cursor.getColumnIndexOrThrow("taglang1"));
                    Preconditions.checkExpressionNotNull("getString(...)", tagLang1);
                    entry.tagLang1 = StringMatcher.trim(tagLang1).toString();
                    String tagLang2 = cursor.getString(cursor.getColumnIndexOrThrow("taglang2"));
                    Preconditions.checkExpressionNotNull("getString(...)", tagLang2);
                    entry.tagLang2 = StringMatcher.trim(tagLang2).toString();
                    String speakLang1 = cursor.getString(cursor.getColumnIndexOrThrow("speaklang1"));
                    Preconditions.checkExpressionNotNull("getString(...)", speakLang1);
                    entry.speakLang1 = StringMatcher.trim(speakLang1).toString();
                    String speakLang2 = cursor.getString(cursor.getColumnIndexOrThrow("speaklang2"));
                    Preconditions.checkExpressionNotNull("getString(...)", speakLang2);
                    entry.speakLang2 = StringMatcher.trim(speakLang2).toString();
                    String createdAt = cursor.getString(cursor.getColumnIndexOrThrow("createdAt"));
                    Preconditions.checkExpressionNotNull("getString(...)", createdAt);
                    entry.createdAt = StringMatcher.trim(createdAt).toString();
                    String fav = cursor.getString(cursor.getColumnIndexOrThrow("fav"));
                    Preconditions.checkExpressionNotNull("getString(...)", fav);
                    StringMatcher.trim(fav).toString();
                    // Each entry is appended after all its fields are set, so a row that fails
                    // partway is never added.
                    list.add(entry);
                } while (cursor.moveToNext());
            }
        } catch (Throwable e) {
            // Close the cursor while keeping the original failure
            try {
                // Rethrows the original failure; the finally block closes the cursor, without
                // letting a close error replace it, and the helper.
                throw e;
            } finally {
                CloseableKt.closeFinally(cursor, e);
                helper.close();
            }
        }
        // On the normal path the cursor is closed here, because the catch block runs only on
        // failure.
        cursor.close();
        ActivityBinding activityBinding3 = textHistoryListActivity.historyAdapter;
        if (activityBinding3 == null) {
            Preconditions.throwUninitialized("adp");
            throw null;
        }
        SQLiteOpenHelper sQLiteOpenHelper = helper;
        Preconditions.checkNotNull(sQLiteOpenHelper);
        // The helper this load opened is closed last, after the cursor. The entries were copied
        // into plain strings, so they remain usable afterwards.
        sQLiteOpenHelper.close();
        // The returned list becomes the task's result, and invoke hands it back to the caller.
        return list;
    }
}

package app.tasks;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the app's two databases: with one argument the phrasebook copied from the asset data.db
 * (read only, table grammer), with four the history database, whose table translator it creates.
 */
public final class TranslatorDbHelper extends SQLiteOpenHelper {
    public static final String PHRASEBOOK = "data.db";

    public TranslatorDbHelper(Context context) {
        // Version 1 for the phrasebook; onCreate skips it by name, so its tables come only from
        // the copied asset.
        super(context, PHRASEBOOK, null, 1);
    }

    public TranslatorDbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Chosen by name: data.db gets no schema, and any other name gets the translator table.
        if (!PHRASEBOOK.equals(getDatabaseName())) {
            db.execSQL("CREATE TABLE IF NOT EXISTS translator (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + "strlang1 TEXT NOT NULL, strlang2 TEXT NOT NULL, taglang1 TEXT NOT NULL, taglang2 TEXT NOT NULL, "
                    + "speaklang1 TEXT NOT NULL, speaklang2 TEXT NOT NULL, createdAt TEXT NOT NULL, "
                    + "fav TEXT NOT NULL DEFAULT '0')");
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Upgrade only reruns the IF NOT EXISTS create, so existing rows are kept and an existing
        // table is not altered.
        onCreate(db);
    }
}

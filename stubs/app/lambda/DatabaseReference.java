// Stand-in for androidx.sqlite's DBRefHolder: the database an open helper has opened.
package app.lambda;

import android.database.sqlite.SQLiteDatabase;

public class DatabaseReference {
    public SQLiteDatabase database;
}

// Stand-in for androidx.sqlite's FrameworkSQLiteOpenHelper.OpenHelper: a SQLiteOpenHelper that hands creation and
// upgrades to its callback.
package app.lambda;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseOpenHelper extends SQLiteOpenHelper {
    public interface Callback {
        int getVersion();

        void onCreate(SQLiteDatabase db);

        void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion);
    }

    public final DatabaseReference reference;
    public final Callback callback;
    public final boolean allowDataLoss;

    public DatabaseOpenHelper(Context context, String name, DatabaseReference reference, Callback callback, boolean allowDataLoss) {
        super(context, name, null, callback.getVersion());
        this.reference = reference;
        this.callback = callback;
        this.allowDataLoss = allowDataLoss;
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        // Only records the database; androidx.sqlite's helper also passes the open on to its
        // callback.
        reference.database = db;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        callback.onCreate(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        callback.onUpgrade(db, oldVersion, newVersion);
    }
}

// Stand-in for androidx.sqlite's FrameworkSQLiteOpenHelper: the settings its open helper is built from.
package app.lambda;

import android.content.Context;

/**
 * Unlike androidx.sqlite's helper, this stub only keeps settings and opens no database.
 */
public class DatabaseHelperHolder {
    public final Context context;
    public final String name;
    public final DatabaseOpenHelper.Callback callback;
    public final boolean useNoBackupDirectory;
    public final boolean allowDataLoss;
    public boolean writeAheadLoggingEnabled;

    public DatabaseHelperHolder(Context context, String name, DatabaseOpenHelper.Callback callback, boolean useNoBackupDirectory, boolean allowDataLoss) {
        this.context = context;
        this.name = name;
        this.callback = callback;
        this.useNoBackupDirectory = useNoBackupDirectory;
        this.allowDataLoss = allowDataLoss;
    }
}

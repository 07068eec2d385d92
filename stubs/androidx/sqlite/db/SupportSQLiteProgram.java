// Stand-in for androidx.sqlite's SupportSQLiteProgram (androidx.sqlite is not served).
package androidx.sqlite.db;

/**
 * Empty here; androidx.sqlite's interface declares bindNull, bindLong, bindDouble, bindString,
 * bindBlob and clearBindings.
 */
public interface SupportSQLiteProgram {
}

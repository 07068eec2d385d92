// Stand-in for androidx.sqlite's SupportSQLiteQuery (androidx.sqlite is not served): bindTo and getSql.
package androidx.sqlite.db;

public interface SupportSQLiteQuery {
    /**
     * androidx.sqlite's interface also declares getArgCount, which this stub lacks.
     */
    void bindTo(SupportSQLiteProgram program);

    String getSql();
}

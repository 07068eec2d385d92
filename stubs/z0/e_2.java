// Stand-in for androidx.sqlite's SupportSQLiteQuery under its obfuscated name: bindTo and getSql.
package z0;

public interface e_2 {
    void a(d_2 program);

    String b();
}

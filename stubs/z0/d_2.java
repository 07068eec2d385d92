// Stand-in for androidx.sqlite's SupportSQLiteProgram under its obfuscated name.
package z0;

public interface d_2 {
}

// Stand-in for lifecycle's ViewModel under its obfuscated name: a() clears it once.
package androidx.lifecycle;

public class K_2 {
    public boolean cleared;

    public void a() {
        cleared = true;
    }
}

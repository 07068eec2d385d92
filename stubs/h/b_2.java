package h;

/**
 * Stand-in under the obfuscated name of appcompat's AlertController.AlertParams: the title (e), custom
 * view (t) and cancelable flag (n) that f2.b_2 applies to the dialog it builds.
 */
public final class b_2 {
    public CharSequence e;
    public Object t;
    public boolean n = true;
}

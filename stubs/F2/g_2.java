package F2;

import android.content.Context;

/**
 * Stand-in under the obfuscated name of the Play in-app review service client: it keeps the context
 * that bindings.ActivityMainBinding (the review manager) hands to the real ReviewManagerFactory.
 */
public final class g_2 {
    public final Context a;

    public g_2(Context context) {
        this.a = context;
    }
}

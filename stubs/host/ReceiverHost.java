// Stand-in for AppCompat's delegate as the night mode manager uses it: the context receivers are registered on.
package host;

import android.content.Context;

public class ReceiverHost {
    public final Context context;

    public ReceiverHost(Context context) {
        this.context = context;
    }
}

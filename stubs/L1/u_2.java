package L1;

import android.view.View;
import androidx.viewbinding.ViewBindings;

/** Stands in for androidx.viewbinding.ViewBindings under its obfuscated name: a = findChildViewById. */
public final class u_2 {
    private u_2() {
    }

    public static View a(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}

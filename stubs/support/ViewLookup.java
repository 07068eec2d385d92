package support;

import android.view.View;
import androidx.viewbinding.ViewBindings;

/** Stands in for androidx.viewbinding.ViewBindings; find hands on to findChildViewById. */
public final class ViewLookup {
    private ViewLookup() {
    }

    public static View find(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}

package common;

import android.view.View;
import androidx.viewbinding.ViewBindings;

/** Stands in for androidx.viewbinding.ViewBindings; hands on to findChildViewById. */
public final class ViewBindingUtils {
    private ViewBindingUtils() {
    }

    public static View findChildViewById(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}

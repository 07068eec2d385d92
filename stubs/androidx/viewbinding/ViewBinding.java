package androidx.viewbinding;

import android.view.View;

/**
 * Stand-in for androidx.viewbinding.ViewBinding (the viewbinding artifact is not served): a generated binding
 * hands out its root view.
 */
public interface ViewBinding {
    View getRoot();
}

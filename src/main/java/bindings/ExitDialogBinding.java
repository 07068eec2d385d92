/*
 * Inflates dialog_exit and keeps its root; the private constructor leaves inflate as the only way
 * to build one.
 */
package bindings;

import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import all.language.translator.hub.laotonepalitranslator.R;

/** View binding of the exit dialog's custom view. */
public final class ExitDialogBinding {
    public final Object root;

    private ExitDialogBinding(RelativeLayout root) {
        this.root = root;
    }

    public static ExitDialogBinding inflate(LayoutInflater inflater) {
        // Passing null as parent with no attach returns the layout's own root, detached from any
        // view.
        return new ExitDialogBinding((RelativeLayout) inflater.inflate(R.layout.dialog_exit, null, false));
    }
}

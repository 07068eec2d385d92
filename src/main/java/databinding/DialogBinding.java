/*
 * Inflates dialog_clear_chat and keeps its RelativeLayout root; the private constructor leaves
 * inflate as the only way to build one.
 */
package databinding;

import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import all.language.translator.hub.laotonepalitranslator.R;

/** View binding of the clear-chat dialog's custom view. */
public final class DialogBinding {
    public final Object root;

    private DialogBinding(RelativeLayout root) {
        this.root = root;
    }

    public static DialogBinding inflate(LayoutInflater inflater) {
        // A null parent with no attach returns the layout's own root, unattached.
        return new DialogBinding((RelativeLayout) inflater.inflate(R.layout.dialog_clear_chat, null, false));
    }
}

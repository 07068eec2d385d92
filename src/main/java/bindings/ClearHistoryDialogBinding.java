/*
 * Inflates dialog_clear_history with no parent and keeps its root view. The constructor is
 * private, so inflate is the only way to get an instance. The layout's root must be a
 * RelativeLayout, or the cast in inflate throws.
 */
package bindings;

import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import all.language.translator.hub.laotonepalitranslator.R;

/** View binding of the clear-history (and clear-chat) dialog's custom view. */
public final class ClearHistoryDialogBinding {
    public final Object root;

    private ClearHistoryDialogBinding(RelativeLayout root) {
        this.root = root;
    }

    public static ClearHistoryDialogBinding inflate(LayoutInflater inflater) {
        return new ClearHistoryDialogBinding((RelativeLayout) inflater.inflate(R.layout.dialog_clear_history, null, false));
    }
}

package dialogs;

import android.content.Context;
import android.content.DialogInterface;

/**
 * Stands in for MaterialAlertDialogBuilder(Context, int theme), as {@link builders.ThemedDialogBuilder};
 * setPositive and setNegative are setPositiveButton and setNegativeButton.
 */
public class DialogBuilder extends builders.ThemedDialogBuilder {
    public DialogBuilder(Context context, int themeResId) {
        super(context, themeResId);
    }

    public DialogBuilder setPositive(CharSequence text, DialogInterface.OnClickListener listener) {
        setPositiveButton(text, listener);
        return this;
    }

    public DialogBuilder setNegative(CharSequence text, DialogInterface.OnClickListener listener) {
        setNegativeButton(text, listener);
        return this;
    }
}

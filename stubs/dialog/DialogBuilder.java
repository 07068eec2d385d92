package dialog;

import android.content.Context;

/** Stands in for MaterialAlertDialogBuilder(Context, int theme), as {@link builders.ThemedDialogBuilder}. */
public class DialogBuilder extends builders.ThemedDialogBuilder {
    public DialogBuilder(Context context, int themeResId) {
        super(context, themeResId);
    }
}

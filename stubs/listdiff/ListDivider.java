package listdiff;

import android.content.Context;

/** Stands in for androidx.recyclerview.widget.DividerItemDecoration, as {@link recycler.DividerDecoration}. */
public class ListDivider extends recycler.DividerDecoration {
    public ListDivider(Context context) {
        super(context);
    }
}

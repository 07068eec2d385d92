package decorations;

import android.content.Context;

/** Stands in for androidx.recyclerview.widget.DividerItemDecoration, as {@link recycler.DividerDecoration}. */
public class DividerDecoration extends recycler.DividerDecoration {
    public DividerDecoration(Context context) {
        super(context);
    }
}

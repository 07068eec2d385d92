package listviews;

import androidx.recyclerview.widget.RecyclerView;

/** View binding of the subcategory content include: the subcategory list. */
public final class RecyclerContentBinding {
    public final RecyclerView recyclerView;

    /**
     * Keeps the given list view as is; no lookup or null check happens here.
     */
    public RecyclerContentBinding(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }
}

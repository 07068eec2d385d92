package views;

import androidx.recyclerview.widget.RecyclerView;

/** View binding of the learn-sentence content include: the category list. */
public final class RecyclerBinding {
    public final RecyclerView recyclerView;

    /**
     * The list is stored as given, null included.
     */
    public RecyclerBinding(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }
}

/*
 * Lets DiffUtil compare the adapter's current items with a replacement list, matching two
 * positions only when the elements are equal by equals. Contents are compared the same way, so a
 * matched pair is never reported as changed. The result then holds only insertions, removals and
 * moves.
 */
package adapters;

import androidx.recyclerview.widget.DiffUtil;

import java.util.ArrayList;

/** Diff between a text-row adapter's current items and a new list (type is its selector). */
public class ItemsDiffCallback extends DiffUtil.Callback {
    public final CategoryAdapter adapter;
    public final ArrayList newItems;
    public final int type;

    public ItemsDiffCallback(CategoryAdapter adapter, ArrayList newItems, int type) {
        this.adapter = adapter;
        this.newItems = newItems;
        this.type = type;
    }

    @Override
    public int getOldListSize() {
        return adapter.items.size();
    }

    @Override
    public int getNewListSize() {
        return newItems.size();
    }

    @Override
    public boolean areItemsTheSame(int oldPosition, int newPosition) {
        // Old items are read live from the adapter, so its list must not change until the diff has
        // run. A null old element throws here.
        return adapter.items.get(oldPosition).equals(newItems.get(newPosition));
    }

    @Override
    public boolean areContentsTheSame(int oldPosition, int newPosition) {
        return areItemsTheSame(oldPosition, newPosition);
    }
}

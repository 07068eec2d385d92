package recycler;

import androidx.recyclerview.widget.RecyclerView;

/** RecyclerView.Adapter under the name the AI text chat uses; its members hand on to the adapter's own. */
public abstract class ListAdapterBase<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public final Observable observable = new Observable();

    public final void notifyInserted(int position) {
        notifyItemInserted(position);
    }

    /** The adapter's observers, as the screens reach them. */
    public final class Observable {
        public void notifyRangeRemoved(int positionStart, int itemCount) {
            notifyItemRangeRemoved(positionStart, itemCount);
        }
    }
}

package recycler;

import androidx.recyclerview.widget.RecyclerView;

/** RecyclerView.Adapter under the name the AI voice chat uses: the same members as ListAdapterBase. */
public abstract class RecyclerAdapter<VH extends RecyclerView.ViewHolder> extends ListAdapterBase<VH> {
}

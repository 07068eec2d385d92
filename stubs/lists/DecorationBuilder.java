package lists;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

/** Stands in for androidx.recyclerview.widget.DiffUtil.DiffResult: dispatchUpdatesTo hands on to it. */
public final class DecorationBuilder {
    private final DiffUtil.DiffResult result;

    DecorationBuilder(DiffUtil.DiffResult result) {
        this.result = result;
    }

    public void dispatchUpdatesTo(RecyclerView.Adapter<?> adapter) {
        result.dispatchUpdatesTo(adapter);
    }
}

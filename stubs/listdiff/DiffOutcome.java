package listdiff;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

/** Stands in for androidx.recyclerview.widget.DiffUtil.DiffResult: dispatchTo is dispatchUpdatesTo. */
public final class DiffOutcome {
    private final DiffUtil.DiffResult result;

    DiffOutcome(DiffUtil.DiffResult result) {
        this.result = result;
    }

    public void dispatchTo(RecyclerView.Adapter<?> adapter) {
        result.dispatchUpdatesTo(adapter);
    }
}

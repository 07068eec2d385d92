package lists;

import androidx.recyclerview.widget.DiffUtil;

/** Stands in for androidx.recyclerview.widget.DiffUtil: calculateDiff hands on to DiffUtil.calculateDiff. */
public final class DiffCalculator {
    private DiffCalculator() {
    }

    public static DecorationBuilder calculateDiff(DiffUtil.Callback callback) {
        return new DecorationBuilder(DiffUtil.calculateDiff(callback));
    }
}

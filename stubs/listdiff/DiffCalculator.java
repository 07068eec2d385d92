package listdiff;

import androidx.recyclerview.widget.DiffUtil;

/** Stands in for androidx.recyclerview.widget.DiffUtil: calculate hands on to DiffUtil.calculateDiff. */
public final class DiffCalculator {
    private DiffCalculator() {
    }

    public static DiffOutcome calculate(DiffUtil.Callback callback) {
        return new DiffOutcome(DiffUtil.calculateDiff(callback));
    }
}

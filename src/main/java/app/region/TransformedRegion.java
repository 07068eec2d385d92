package app.region;

import android.graphics.Matrix;
import android.graphics.Rect;

import java.util.List;

/**
 * Text region (kind 0). All arguments go unchanged to the RegionBase constructor.
 */
public final class TransformedRegion extends RegionBase {
    public TransformedRegion(String s, Rect rect, List list, String s2, Matrix matrix) {
        super(s, rect, list, s2, matrix);
    }
}

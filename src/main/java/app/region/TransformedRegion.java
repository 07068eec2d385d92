package app.region;

import android.content.IntentFilter;
import android.graphics.Matrix;
import android.graphics.Rect;

import java.util.List;

/**
 * Text region (kind 0). All arguments go unchanged to the RegionBase constructor.
 */
public final class TransformedRegion extends RegionBase {
    public TransformedRegion(String text, Rect rect, List points, String recognizedLanguage, Matrix matrix) {
        super(text, rect, points, recognizedLanguage, matrix);
    }

    // A text region registers no receiver: start() finds no actions, and nothing changes it afterwards.
    @Override
    public IntentFilter createFilter() {
        return new IntentFilter();
    }

    @Override
    public int getType() {
        return kind;
    }

    @Override
    public void onChange() {
    }
}

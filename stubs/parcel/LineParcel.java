// Stand-in for ML Kit's recognised-text parcel: one block or line with its text, bounding box, corner points,
// recognised language and the lines (or elements) inside it.
package parcel;

import android.graphics.Point;
import android.graphics.Rect;

import java.util.List;

public class LineParcel {
    public final String text;
    public final Rect bounds;
    public final List<Point> points;
    public final String label;
    public final List<LineParcel> children;

    public LineParcel(String text, Rect bounds, List<Point> points, String label, List<LineParcel> children) {
        this.text = text;
        this.bounds = bounds;
        this.points = points;
        this.label = label;
        this.children = children;
    }
}

// Stand-in for ML Kit's line converter (R8-merged lambda, selector 5): a line parcel becomes a TextSegment of the
// block it belongs to.
package parts;

import java.util.function.Function;

import app.region.TextSegment;
import parcel.LineParcel;

public class PartConverter implements Function<Object, Object> {
    public final int kind;

    public PartConverter(int kind) {
        this.kind = kind;
    }

    /**
     * The kind is ignored: every kind converts a line, where the merged lambda switches on its
     * selector.
     */
    @Override
    public Object apply(Object item) {
        LineParcel line = (LineParcel) item;
        return new TextSegment(line.text, line.bounds, line.points, line.label, null);
    }
}

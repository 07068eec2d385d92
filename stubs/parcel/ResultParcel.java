// Stand-in for ML Kit's recognised-text result parcel: the text blocks found in one image.
package parcel;

import java.util.List;

public class ResultParcel {
    public final List<LineParcel> items;

    public ResultParcel(List<LineParcel> items) {
        this.items = items;
    }
}

// Stand-in for ML Kit's block converter (R8-merged lambda, selector 5): a block parcel becomes a TranslationPart.
package regions;

import java.util.function.Function;

import app.region.TranslationPart;
import parcel.LineParcel;

public class RegionConverter implements Function<Object, Object> {
    public final int kind;

    public RegionConverter(int kind) {
        this.kind = kind;
    }

    /**
     * The kind is ignored: every kind converts a block, where the merged lambda switches on its
     * selector.
     */
    @Override
    public Object apply(Object item) {
        return new TranslationPart((LineParcel) item);
    }
}

/*
 * A text region built either from a LineParcel or from parts already in hand, with its child lines
 * kept in lines. Both constructors pass a null matrix, so bounds and points go through without any
 * transform. Like the other text regions, it registers no receiver.
 */
package app.region;

import mapping.ListMapper;

import parcel.LineParcel;

import parts.PartConverter;

import android.content.IntentFilter;
import android.graphics.Rect;

import java.util.AbstractList;
import java.util.List;

public final class TranslationPart extends RegionBase{
    public final AbstractList lines;

    public TranslationPart(LineParcel lineParcel) {
        super(lineParcel.text, lineParcel.bounds, lineParcel.points, lineParcel.label, null);
        PartConverter mapper = new PartConverter(5);
        // Each child of the parcel is turned into a line through ListMapper.map with a
        // PartConverter(5).
        this.lines = ListMapper.map(lineParcel.children, mapper);
    }

    public TranslationPart(String text, Rect rect, List points, String recognizedLanguage, AbstractList lines) {
        super(text, rect, points, recognizedLanguage, null);
        this.lines = lines;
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

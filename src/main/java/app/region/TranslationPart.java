package app.region;

import mapping.ListMapper;

import parcel.LineParcel;

import parts.PartConverter;

import android.content.IntentFilter;
import android.graphics.Rect;

import java.util.AbstractList;
import java.util.List;

public final class TranslationPart extends RegionBase{
    public final AbstractList points;

    /**
     * Children are converted through ListMapper with a PartConverter.
     */
    public TranslationPart(LineParcel lineParcel) {
        super(lineParcel.text, lineParcel.bounds, lineParcel.points, lineParcel.label, null);
        PartConverter mapper = new PartConverter(5);
        this.points = ListMapper.map(lineParcel.children, mapper);
    }

    /**
     * Stores the given list as it is, without copying.
     */
    public TranslationPart(String s, Rect rect, List list, String s2, AbstractList abstractList) {
        super(s, rect, list, s2, null);
        this.points = abstractList;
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

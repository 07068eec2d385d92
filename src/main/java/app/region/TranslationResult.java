/*
 * Collects regions either by converting each item of a ResultParcel or by copying an ItemList as
 * it is.
 */
package app.region;

import mapping.ListMapper;

import parcel.ItemList;
import parcel.ResultParcel;

import regions.RegionConverter;

import java.util.ArrayList;

public final class TranslationResult {
    public final ArrayList regions;
    public TranslationResult(ResultParcel resultParcel) {
        this.regions = new ArrayList();
        // getClass throws NullPointerException on a null parcel before any mapping.
        resultParcel.getClass();
        RegionConverter mapper = new RegionConverter(5);
        regions.addAll(ListMapper.map(resultParcel.items, mapper));
    }
    public TranslationResult(ItemList items) {
        this.regions = new ArrayList();
        this.regions.addAll(items);
    }
}

// Stand-in for the UI kit's list item that wraps data with a view type.
package com.norrirel.adapter.model;

import java.util.ArrayList;
import java.util.List;

public class TypeEntry<D> implements TypeItem {
    public final D data;
    private final int itemType;

    public TypeEntry(D data, int itemType) {
        this.data = data;
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    /** Each item of the list wrapped with the view type. */
    public static <D> List<TypeEntry<D>> toEntryList(List<D> list, int itemType) {
        List<TypeEntry<D>> entries = new ArrayList<>(list.size());
        for (D item : list) {
            entries.add(new TypeEntry<>(item, itemType));
        }
        return entries;
    }
}

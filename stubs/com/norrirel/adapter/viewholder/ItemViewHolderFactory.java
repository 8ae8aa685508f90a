// Stand-in for the UI kit's holder factory: a holder maker per view type, and the view type of a
// position (0 unless a converter tells).
package com.norrirel.adapter.viewholder;

import android.util.SparseArray;
import android.view.ViewGroup;

import com.norrirel.adapter.model.IListModel;

public class ItemViewHolderFactory {
    private final SparseArray<ViewHolderCreator> creators = new SparseArray<>();
    private final PositionToViewTypeConverter converter;

    public ItemViewHolderFactory() {
        this(null);
    }

    public ItemViewHolderFactory(PositionToViewTypeConverter converter) {
        this.converter = converter;
    }

    public void register(int viewType, int layoutId, Class<?> holderClass, Object listener) {
        add(viewType, new ViewHolderCreator<>(layoutId, holderClass, listener));
    }

    public void add(int viewType, ViewHolderCreator creator) {
        creators.put(viewType, creator);
    }

    @SuppressWarnings("unchecked")
    public int getViewType(IListModel model, int position) {
        return converter == null ? 0 : converter.convert(model, position);
    }

    public ItemViewHolder create(ViewGroup parent, int viewType) {
        return creators.get(viewType).create(parent, viewType);
    }

    public interface PositionToViewTypeConverter<T> {
        int convert(IListModel<T> model, int position);
    }
}

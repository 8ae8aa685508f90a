// Stand-in for the UI kit's holder maker: it inflates a layout and makes the holder class around
// it, with the listener given.
package com.norrirel.adapter.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ViewHolderCreator<L, C> {
    private final int layoutId;
    private final Class<?> holderClass;
    private final L listener;

    public ViewHolderCreator(int layoutId, Class<?> holderClass, L listener) {
        this.layoutId = layoutId;
        this.holderClass = holderClass;
        this.listener = listener;
    }

    public ItemViewHolder create(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        ItemViewHolder holder;
        try {
            holder = (ItemViewHolder) holderClass.getConstructor(View.class).newInstance(view);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot make " + holderClass.getName(), e);
        }
        holder.listener = listener;
        holder.onCreateView(view);
        return holder;
    }
}

// Stand-in for the UI kit's RecyclerView holder: it finds its views in onCreateView, binds an
// item's data and the listener its factory gave, and hears when its view is attached.
package com.norrirel.adapter.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class ItemViewHolder<T> extends RecyclerView.ViewHolder {
    public T mData;
    public Object listener;

    public ItemViewHolder(View itemView) {
        super(itemView);
    }

    public void onCreateView(View view) {
    }

    public void onBindItemData(T data) {
        mData = data;
    }

    public void onBindItemEvent(T data, Object listener) {
    }

    public void onAttachedToWindow() {
    }

    public void onDetachedFromWindow() {
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V findView(int id) {
        return (V) itemView.findViewById(id);
    }

    public View findViewById(int id) {
        return itemView.findViewById(id);
    }
}

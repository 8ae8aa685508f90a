// Stand-in for the UI kit's listener of a click on a list item.
package com.norrirel.adapter.viewholder.event;

import android.view.View;

import com.norrirel.adapter.model.IListModel;

public interface OnItemClickListener<T> {
    void onItemClicked(View view, IListModel model, int position, T item);
}

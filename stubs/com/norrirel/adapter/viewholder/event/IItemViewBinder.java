// Stand-in for the UI kit's binder of an item's data and listener to a view.
package com.norrirel.adapter.viewholder.event;

public interface IItemViewBinder<D, L> {
    void onBindItemData(D data);

    void onBindItemEvent(D data, L listener);
}

// Stand-in for the UI kit's list model that a ListAdapter shows.
package com.norrirel.adapter.model;

public interface IListModel<T> {
    int getCount();

    T getItem(int position);

    /** Where the model tells a ListAdapter that its items changed. */
    ListDataObservable getDataObservable();
}

// Stand-in for the UI kit's list base of a paged list: whether more pages follow, and the
// notifier of its changes.
package com.norrirel.adapter.model;

public abstract class AdapterList<T> implements IListModel<T> {
    public boolean hasMore;
    public final ListDataObservable dataObservable = new ListDataObservable();

    @Override
    public ListDataObservable getDataObservable() {
        return dataObservable;
    }
}

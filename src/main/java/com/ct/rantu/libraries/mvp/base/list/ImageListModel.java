/*
 * Backs an adapter list with a java List: reads pass straight to dataList, and each changing
 * method changes the list first and then notifies dataObservable, so observers never hear before
 * the change is made.
 */
package com.ct.rantu.libraries.mvp.base.list;

import com.norrirel.adapter.model.AdapterList;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A list model over a plain list; every change tells the adapters that show it.
 */
public class ImageListModel<T> extends AdapterList<T> {
    /**
     * Public and replaceable; changes made on it directly send no notification.
     */
    public List<T> dataList;

    public ImageListModel(List<T> dataList) {
        this.dataList = dataList;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public T getItem(int position) {
        return dataList.get(position);
    }

    public boolean isEmpty() {
        return dataList.isEmpty();
    }

    public void clear() {
        dataList.clear();
        dataObservable.notifyChanged();
    }

    public void remove(Object item) {
        // Notifies only when an item was actually removed; a missing item changes nothing.
        if (dataList.remove(item)) {
            dataObservable.notifyChanged();
        }
    }

    public void setDataList(List<T> list) {
        // Takes a copy, so later changes to the caller's list are not seen here and the caller's
        // list is never changed through this model.
        dataList = new ArrayList<>(list);
        dataObservable.notifyChanged();
    }

    public void addAll(Collection<? extends T> items) {
        dataList.addAll(items);
        dataObservable.notifyChanged();
    }
}

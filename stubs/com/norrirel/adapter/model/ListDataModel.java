// Stand-in for the UI kit's list model: a list of items that tells its observers of changes.
package com.norrirel.adapter.model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ListDataModel<T> {
    public final List<T> items;
    private final List<ListDataObserver> observers = new ArrayList<>();

    public ListDataModel() {
        this(new ArrayList<T>());
    }

    public ListDataModel(List<T> items) {
        this.items = items == null ? new ArrayList<T>() : new ArrayList<>(items);
    }

    public int getCount() {
        return items.size();
    }

    public void addAll(Collection<? extends T> added) {
        int start = items.size();
        items.addAll(added);
        for (ListDataObserver observer : new ArrayList<>(observers)) {
            observer.onItemRangeInserted(start, added.size());
        }
    }

    public void registerObserver(ListDataObserver observer) {
        if (!observers.contains(observer)) {
            observers.add(observer);
        }
    }
}

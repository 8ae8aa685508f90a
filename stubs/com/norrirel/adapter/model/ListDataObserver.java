// Stand-in for the UI kit's observer of a list model's changes.
package com.norrirel.adapter.model;

public interface ListDataObserver {
    void onChanged();

    void onItemRangeChanged(int positionStart, int itemCount);

    void onItemRangeChanged(int positionStart, int itemCount, Object payload);

    void onItemRangeMoved(int fromPosition, int toPosition, int itemCount);

    void onItemRangeInserted(int positionStart, int itemCount);

    void onItemRangeRemoved(int positionStart, int itemCount);
}

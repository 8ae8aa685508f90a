// Stand-in for the UI kit's list divider: a gap of the given height between the items of a vertical
// list, and, as asked, above the first item and below the last.
package com.norrirel.uikit.widget.recyclerview.divider;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    private final int height;
    private final boolean beforeFirst;
    private final boolean afterLast;

    public DividerItemDecoration(int height, boolean beforeFirst, boolean afterLast) {
        this.height = height;
        this.beforeFirst = beforeFirst;
        this.afterLast = afterLast;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        outRect.top = position > 0 || beforeFirst ? height : 0;
        outRect.bottom = afterLast && position == state.getItemCount() - 1 ? height : 0;
    }
}

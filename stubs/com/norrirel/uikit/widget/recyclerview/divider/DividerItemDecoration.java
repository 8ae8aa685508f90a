// Stand-in for the UI kit's list divider: a gap of the given height between the items of a vertical
// list, and, as asked, above the first item and below the last; a ColorDivider's gap shows its colour.
package com.norrirel.uikit.widget.recyclerview.divider;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    private final int height;
    private final boolean beforeFirst;
    private final boolean afterLast;
    /** The gap's colour; null for a plain gap. */
    private final Paint paint;

    public DividerItemDecoration(int height, boolean beforeFirst, boolean afterLast) {
        this(height, beforeFirst, afterLast, null);
    }

    public DividerItemDecoration(ColorDivider divider, boolean beforeFirst, boolean afterLast) {
        this(divider.height, beforeFirst, afterLast, new Paint());
        paint.setColor(divider.color);
    }

    private DividerItemDecoration(int height, boolean beforeFirst, boolean afterLast, Paint paint) {
        this.height = height;
        this.beforeFirst = beforeFirst;
        this.afterLast = afterLast;
        this.paint = paint;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        outRect.top = position > 0 || beforeFirst ? height : 0;
        outRect.bottom = afterLast && position == state.getItemCount() - 1 ? height : 0;
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        if (paint == null) {
            return;
        }
        Rect gap = new Rect();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            getItemOffsets(gap, child, parent, state);
            canvas.drawRect(child.getLeft(), child.getTop() - gap.top, child.getRight(), child.getTop(), paint);
            canvas.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + gap.bottom, paint);
        }
    }
}

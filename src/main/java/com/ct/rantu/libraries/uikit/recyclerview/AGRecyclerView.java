/*
 * Adds scrollToTop to RecyclerView; it jumps to position 0 without animating, and the constructors
 * only pass through to the parent.
 */
package com.ct.rantu.libraries.uikit.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * A list that can go back to its top.
 */
public class AGRecyclerView extends RecyclerView {

    public AGRecyclerView(Context context) {
        super(context);
    }

    public AGRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void scrollToTop() {
        scrollToPosition(0);
    }
}

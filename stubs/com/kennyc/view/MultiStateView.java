// Stand-in for kennyc's MultiStateView (not served by the Maven registry): a frame that shows one
// view per state, the content (the child from the layout) or the loading, error or empty view set
// for that state.
package com.kennyc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class MultiStateView extends FrameLayout {
    public static final int VIEW_STATE_CONTENT = 0;
    public static final int VIEW_STATE_ERROR = 1;
    public static final int VIEW_STATE_EMPTY = 2;
    public static final int VIEW_STATE_LOADING = 3;

    private final SparseArray<View> views = new SparseArray<>();
    private int viewState = VIEW_STATE_CONTENT;

    public MultiStateView(Context context) {
        super(context);
    }

    /**
     * Here attrs only reaches FrameLayout, unlike kennyc's MultiStateView, which also reads the
     * loading, empty and error layouts and the starting view state from its msv_ attributes.
     */
    public MultiStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** A child that is no state's view is the content. */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        if (views.indexOfValue(child) < 0 && views.get(VIEW_STATE_CONTENT) == null) {
            views.put(VIEW_STATE_CONTENT, child);
        }
        showViewOfState();
    }

    public void setViewForState(View view, int state) {
        View old = views.get(state);
        if (old != null) {
            removeView(old);
        }
        views.put(state, view);
        addView(view);
    }

    public View getView(int state) {
        return views.get(state);
    }

    public int getViewState() {
        return viewState;
    }

    public void setViewState(int state) {
        viewState = state;
        showViewOfState();
    }

    private void showViewOfState() {
        for (int i = 0; i < views.size(); i++) {
            views.valueAt(i).setVisibility(views.keyAt(i) == viewState ? View.VISIBLE : View.GONE);
        }
    }
}

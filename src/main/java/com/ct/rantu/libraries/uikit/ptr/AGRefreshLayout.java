/*
 * Adapts SwipeRefreshLayout to a RefreshHandler: setOnRefreshListener stores the handler and
 * registers the layout as its own listener, canChildScrollUp lets the handler veto a pull and
 * checks the whole child tree for upward scroll, and refreshComplete or refreshFailure stop the
 * spinner.
 */
package com.ct.rantu.libraries.uikit.ptr;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Pull-to-refresh around a page's content (its list, or the states shown instead). Its handler
 * starts the refresh, may refuse a pull, and hears of a failed refresh.
 */
public class AGRefreshLayout extends SwipeRefreshLayout implements SwipeRefreshLayout.OnRefreshListener {
    private RefreshHandler handler;

    public AGRefreshLayout(Context context) {
        super(context);
    }

    public AGRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(RefreshHandler handler) {
        this.handler = handler;
        // The cast selects the base class's setter, so the base layout's refresh callback reaches
        // this view's onRefresh.
        setOnRefreshListener((OnRefreshListener) this);
    }

    /** The pull was released far enough and its spinner has settled: the handler refreshes. */
    @Override
    public void onRefresh() {
        handler.onRefreshBegin();
    }

    /** A pull starts only when the handler allows it and the shown content is at its top. */
    @Override
    public boolean canChildScrollUp() {
        // Returning true tells SwipeRefreshLayout that the content can still scroll up, which
        // keeps the pull from starting; so a handler that says no, or any visible descendant not
        // at its top, blocks it.
        return (handler != null && !handler.canDoRefresh()) || canScrollUp(this);
    }

    private static boolean canScrollUp(View view) {
        if (view.canScrollVertically(-1)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View child = ((ViewGroup) view).getChildAt(i);
                // Children that are not VISIBLE are skipped, so only what is shown can block the
                // pull.
                if (child.getVisibility() == VISIBLE && canScrollUp(child)) {
                    return true;
                }
            }
        }
        return false;
    }

    public void refreshComplete() {
        setRefreshing(false);
    }

    /** Ends a refresh in progress and tells the handler why it failed. */
    public void refreshFailure(String message) {
        // Only a running refresh is ended and reported; otherwise the call does nothing.
        if (isRefreshing()) {
            setRefreshing(false);
            if (handler != null) {
                handler.OnRefreshFailure(message);
            }
        }
    }

    public abstract static class RefreshHandler {
        public abstract void onRefreshBegin();

        public abstract boolean canDoRefresh();

        public abstract void OnRefreshFailure(String message);
    }
}

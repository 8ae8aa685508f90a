/*
 * Keeps a footer's paging state and its text in step: the show methods set the state a presenter
 * reports, and only HAS_MORE lets a scroll to the end ask for a page, only ERROR lets a tap ask.
 * Either request first switches to LOADING, so the footer waits for the presenter's next show call
 * before it asks again.
 */
package com.ct.rantu.libraries.uikit.loadmore;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ct.rantu.R;
import com.norrirel.adapter.ListAdapter;
import com.norrirel.uikit.tool.DensityUtil;

/**
 * The footer of a paged list. While more pages follow, scrolling the list to its end asks the
 * listener for the next one; after a failure a tap on the footer asks again.
 */
public class LoadMoreView extends TextView implements View.OnClickListener {
    private static final int NO_MORE = 0;
    private static final int HAS_MORE = 1;
    private static final int LOADING = 2;
    private static final int ERROR = 3;

    /**
     * Starts at NO_MORE, so no page is requested until showHasMore is called.
     */
    private int state = NO_MORE;
    private ILoadMoreListener listener;

    public LoadMoreView(Context context) {
        super(context);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setGravity(Gravity.CENTER);
        int padding = DensityUtil.dpToPx(context, 14);
        setPadding(0, padding, 0, padding);
        setTextColor(ContextCompat.getColor(context, R.color.state_text));
        setOnClickListener(this);
    }

    /** Adds the footer to the adapter's list, and loads the next page at the list's end. */
    public static LoadMoreView attach(ListAdapter adapter, RecyclerView recyclerView, ILoadMoreListener listener) {
        final LoadMoreView view = new LoadMoreView(recyclerView.getContext());
        view.listener = listener;
        adapter.addFooter(view);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView list, int dx, int dy) {
                // canScrollVertically(1) is false once the list cannot move further down, that is,
                // when its end is shown; the state check stops the scroll events that follow from
                // asking again while a page loads.
                if (view.state == HAS_MORE && !list.canScrollVertically(1)) {
                    view.loadMore();
                }
            }
        });
        return view;
    }

    public void showHasMore() {
        setState(HAS_MORE, R.string.load_more_has_more);
    }

    public void showNoMore() {
        setState(NO_MORE, R.string.load_more_no_more);
    }

    public void showError() {
        setState(ERROR, R.string.load_more_error);
    }

    @Override
    public void onClick(View view) {
        if (state == ERROR) {
            loadMore();
        }
    }

    private void loadMore() {
        // attach sets the listener; a footer made only through the constructor has none to call.
        setState(LOADING, R.string.load_more_loading);
        listener.onLoadMore();
    }

    private void setState(int state, int textId) {
        this.state = state;
        setText(textId);
    }
}

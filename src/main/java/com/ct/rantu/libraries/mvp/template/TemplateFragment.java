/*
 * Turns a list presenter's calls into what three views show. initView finds the views by id and
 * then runs the three init hooks in order, which subclasses override. No code here creates
 * loadMoreView, so it must be set before any of the has-more, no-more or load-more-error calls.
 */
package com.ct.rantu.libraries.mvp.template;

import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;

import com.ct.rantu.R;
import com.ct.rantu.libraries.uikit.loadmore.LoadMoreView;
import com.ct.rantu.libraries.uikit.ptr.AGRefreshLayout;
import com.ct.rantu.libraries.uikit.recyclerview.AGRecyclerView;
import com.ct.rantu.libraries.uikit.stateview.AGStateLayout;
import com.ct.rantu.platformadapter.gundam.SimpleFragment;

/**
 * A list page. Its layout holds the refresh layout (refresh_layout) around the state layout
 * (state_layout) around the list (recycler_view). The page starts loading, and shows its list
 * presenter's states there: loading, content and error on the state layout (the empty state is
 * the page's own), the pull on the refresh layout, and whether more follow on the load-more footer,
 * which the page attaches in initRecyclerView.
 */
public abstract class TemplateFragment extends SimpleFragment {
    public AGStateLayout stateLayout;
    public AGRefreshLayout refreshLayout;
    public AGRecyclerView recyclerView;
    public LoadMoreView loadMoreView;

    @Override
    public void initView() {
        // These ids must exist in the layout from getLayoutId; otherwise findViewById returns null
        // and initStateLayout throws on the null state layout.
        stateLayout = findViewById(R.id.state_layout);
        refreshLayout = findViewById(R.id.refresh_layout);
        recyclerView = findViewById(R.id.recycler_view);
        initStateLayout();
        initRefreshLayout();
        initRecyclerView();
    }

    protected void initStateLayout() {
        // The page reads as loading from the start, until the presenter reports content or an
        // error.
        stateLayout.showLoading();
    }

    protected void initRefreshLayout() {
    }

    protected void initRecyclerView() {
        // Without a layout manager RecyclerView lays out no items, so overrides must keep this
        // call or set their own.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    public void showLoadingState() {
        stateLayout.showLoading();
    }

    public void showContentState() {
        stateLayout.showContent();
    }

    public void showErrorState(int code, String message) {
        stateLayout.showError(message);
    }

    public void showRefreshingStatus() {
        refreshLayout.setRefreshing(true);
    }

    public void showRefreshSuccessStatus() {
        refreshLayout.refreshComplete();
    }

    /** A failure without a message reads as the general one. */
    public void showRefreshFailureStatus(String message) {
        // refreshFailure acts only while a refresh is running, so a failure reported after the
        // spinner has stopped is dropped.
        refreshLayout.refreshFailure(TextUtils.isEmpty(message) ? getString(R.string.state_error) : message);
    }

    public void showHasMoreStatus() {
        loadMoreView.showHasMore();
    }

    public void showNoMoreStatus() {
        loadMoreView.showNoMore();
    }

    public void showLoadMoreErrorStatus(String message) {
        loadMoreView.showError();
    }
}

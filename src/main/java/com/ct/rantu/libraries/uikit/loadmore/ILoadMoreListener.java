/*
 * Called by LoadMoreView after it has switched to its loading state.
 */
package com.ct.rantu.libraries.uikit.loadmore;

/**
 * Asked for a list's next page.
 */
public interface ILoadMoreListener {
    void onLoadMore();
}

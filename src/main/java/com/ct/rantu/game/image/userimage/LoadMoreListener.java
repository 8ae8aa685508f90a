/*
 * Forwards the list's load-more trigger to presenter.loadNext. It reads the fragment's presenter
 * field on each call, not at construction.
 */
package com.ct.rantu.game.image.userimage;

import com.ct.rantu.libraries.uikit.loadmore.ILoadMoreListener;

final class LoadMoreListener implements ILoadMoreListener {
    final BaseGameImageFragment fragment;

    LoadMoreListener(BaseGameImageFragment baseGameImageFragment) {
        this.fragment = baseGameImageFragment;
    }

    @Override
    public final void onLoadMore() {
        this.fragment.presenter.loadNext();
    }
}

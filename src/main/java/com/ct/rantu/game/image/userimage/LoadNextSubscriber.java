/*
 * Handles pages after the first, using the same page-size rule as the first-page subscriber to set
 * hasMore, and appends the new groups to the list model. A failure only shows a load-more error
 * status with no message and leaves the loaded rows as they are; completion does nothing.
 */
package com.ct.rantu.game.image.userimage;

import com.norrirel.adapter.model.TypeEntry;
import com.ct.rantu.game.image.userimage.group.PictureGroup;

import java.util.List;

import rx.Subscriber;

final class LoadNextSubscriber extends Subscriber<List<PictureGroup>> {
    final UserGameImagePresenter presenter;

    LoadNextSubscriber(final UserGameImagePresenter userGameImagePresenter) {
        this.presenter = userGameImagePresenter;
    }

    @Override
    public final void onCompleted() {
    }

    @Override
    public final void onError(final Throwable t) {
        presenter.view.showLoadMoreErrorStatus(null);
    }

    @Override
    public final void onNext(final List<PictureGroup> list) {
        presenter.pagedList.getListModel().hasMore = list != null && list.size() >= presenter.pagedList.nextPageParams.pageSize;
        if (list == null || list.size() < presenter.pagedList.nextPageParams.pageSize) {
            presenter.view.showNoMoreStatus();
        } else {
            presenter.view.showHasMoreStatus();
        }
        // addAll appends to the rows already loaded, whereas the first page replaces them.
        presenter.pagedList.getListModel().addAll(TypeEntry.toEntryList(list, 0));
        presenter.pagedList.onNextPageLoaded(list);
        // The check covers the whole list, so the empty state appears only if no earlier page
        // supplied rows either.
        if (presenter.pagedList.dataList.isEmpty()) {
            presenter.view.showEmptyState(null);
            return;
        }
        presenter.view.showContentState();
    }
}

/*
 * Receives the first page of picture groups for the presenter, then updates the paging flag, the
 * list model and the view state. On success, onNext marks whether more pages may follow, replaces
 * the list data and picks either the empty or the content state. onCompleted then reports refresh
 * success and scrolls to the top. On failure, the message is taken from the two known exception
 * types, and the error screen appears only when no rows are loaded yet.
 */
package com.ct.rantu.game.image.userimage;

import com.norrirel.adapter.model.TypeEntry;
import com.ct.rantu.business.exception.ApiException;
import com.ct.rantu.business.exception.ResponseException;
import com.ct.rantu.game.image.userimage.group.PictureGroup;

import java.util.List;

import rx.Subscriber;

final class LoadFirstSubscriber extends Subscriber<List<PictureGroup>> {
    final UserGameImagePresenter presenter;

    LoadFirstSubscriber(final UserGameImagePresenter userGameImagePresenter) {
        this.presenter = userGameImagePresenter;
    }

    @Override
    public final void onCompleted() {
        presenter.view.showRefreshSuccessStatus();
        presenter.view.scrollToTop();
    }

    @Override
    public final void onError(final Throwable exception) {
        // Any other Throwable type leaves the message null, and that null is passed to the view
        // unchanged.
        String exceptionMessage = null;
        if (exception instanceof ApiException) {
            exceptionMessage = ((ApiException) exception).getMessage();
        } else if (exception instanceof ResponseException) {
            exceptionMessage = ((ResponseException) exception).getMessage();
        }
        presenter.view.showRefreshFailureStatus(exceptionMessage);
        // If rows from an earlier load are still present, a failed refresh keeps showing them
        // instead of switching to the error screen.
        if (presenter.pagedList.dataList.isEmpty()) {
            presenter.view.showErrorState(0, exceptionMessage);
            return;
        }
        presenter.view.showContentState();
    }

    @Override
    public final void onNext(final List<PictureGroup> list) {
        // A page counts as full only when it has at least nextPageParams.pageSize groups, so with
        // a pageSize of 20 a page of 20 sets hasMore true and a page of 19 sets it false. A null
        // list counts as not full.
        presenter.pagedList.getListModel().hasMore = list != null && list.size() >= presenter.pagedList.nextPageParams.pageSize;
        if (list == null || list.size() < presenter.pagedList.nextPageParams.pageSize) {
            presenter.view.showNoMoreStatus();
        } else {
            presenter.view.showHasMoreStatus();
        }
        // setDataList replaces the whole list, so a refresh drops any pages appended earlier; each
        // group is wrapped as an entry of type 0.
        presenter.pagedList.getListModel().setDataList(TypeEntry.toEntryList(list, 0));
        presenter.pagedList.onFirstPageLoaded(list);
        if (presenter.pagedList.dataList.isEmpty()) {
            presenter.view.showEmptyState(null);
            return;
        }
        presenter.view.showContentState();
    }
}

/*
 * Connects pull-to-refresh to the fragment. Starting a refresh calls presenter.refresh(true), and
 * a failure shows its message as a toast. canDoRefresh blocks pulling while the state layout is in
 * its error or loading state.
 */
package com.ct.rantu.game.image.userimage;

import com.norrirel.uikit.widget.toast.NGToast;
import com.ct.rantu.libraries.uikit.ptr.AGRefreshLayout;
import com.kennyc.view.MultiStateView;

final class RefreshListener extends AGRefreshLayout.RefreshHandler {
    final BaseGameImageFragment fragment;

    RefreshListener(BaseGameImageFragment baseGameImageFragment) {
        this.fragment = baseGameImageFragment;
    }

    @Override
    public final void onRefreshBegin() {
        // Passes true, whereas RetryListener passes false.
        this.fragment.presenter.refresh(true);
    }

    @Override
    public final boolean canDoRefresh() {
        // Pull-to-refresh is refused while the state layout shows the error or loading state.
        return this.fragment.stateLayout.getViewState() != MultiStateView.VIEW_STATE_ERROR && this.fragment.stateLayout.getViewState() != MultiStateView.VIEW_STATE_LOADING;
    }

    @Override
    public final void OnRefreshFailure(String message) {
        NGToast.show(message);
    }
}

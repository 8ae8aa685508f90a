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
        this.fragment.presenter.refresh(true);
    }

    @Override
    public final boolean canDoRefresh() {
        // Pull-to-refresh is refused while the state layout's view state is 1 or 3. stateLayout must be a
        // MultiStateView for this cast.
        return ((MultiStateView) this.fragment.stateLayout).getViewState() != 1 && ((MultiStateView) this.fragment.stateLayout).getViewState() != 3;
    }

    @Override
    public final void OnRefreshFailure(String str) {
        // Refresh failures only show a toast with the message.
        NGToast.show(str);
    }
}

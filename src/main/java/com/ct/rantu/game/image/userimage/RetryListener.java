/*
 * Lets the state layout's retry action reload the wall through presenter.refresh(false), whereas
 * pull-to-refresh passes true.
 */
package com.ct.rantu.game.image.userimage;

import com.ct.rantu.libraries.uikit.stateview.AGStateLayout;

final class RetryListener implements AGStateLayout.OnRetryListener {
    final BaseGameImageFragment fragment;

    RetryListener(BaseGameImageFragment baseGameImageFragment) {
        this.fragment = baseGameImageFragment;
    }

    @Override
    public final void onRetry() {
        this.fragment.presenter.refresh(false);
    }
}

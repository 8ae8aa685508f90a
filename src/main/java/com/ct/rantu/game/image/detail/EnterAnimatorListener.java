/*
 * Drives the gallery fragment through its enter animation. When the animation starts, the
 * fragment's animated image is shown and the gallery is hidden with zero alpha. When it ends, the
 * fragment's finishTransition is called.
 */
package com.ct.rantu.game.image.detail;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

final class EnterAnimatorListener extends AnimatorListenerAdapter {
    final EnterAnimationRunnable runnable;

    EnterAnimatorListener(EnterAnimationRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        this.runnable.fragment.imageAnimator.show();
        this.runnable.fragment.galleryView.setAlpha(0.0f);
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        GameImageGalleryFragment.finishTransition(this.runnable.fragment);
    }
}

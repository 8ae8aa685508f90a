package com.ct.rantu.game.image.chooser;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class GalleryShowAnimListener extends AnimatorListenerAdapter {
    final AnimStartRunnable runnable;

    GalleryShowAnimListener(AnimStartRunnable runnable) {
        this.runnable = runnable;
    }

    /**
     * The animator's view is shown and the gallery hidden while the transition plays. hideAnimationView
     * runs when it ends.
     */
    @Override
    public final void onAnimationStart(Animator animation) {
        runnable.fragment.imageAnimator.show();
        runnable.fragment.galleryView.setAlpha(0.0f);
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        runnable.fragment.hideAnimationView();
    }
}

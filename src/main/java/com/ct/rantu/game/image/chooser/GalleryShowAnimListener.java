package com.ct.rantu.game.image.chooser;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class GalleryShowAnimListener extends AnimatorListenerAdapter {
    final AnimStartRunnable outer;

    GalleryShowAnimListener(AnimStartRunnable animStartRunnable) {
        outer = animStartRunnable;
    }

    /**
     * The animator's view is shown and the gallery hidden while the transition plays. hideAnimationView
     * runs when it ends.
     */
    @Override
    public final void onAnimationStart(Animator animation) {
        outer.fragment.imageAnimator.show();
        outer.fragment.galleryView.setAlpha(0.0f);
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        outer.fragment.hideAnimationView();
    }
}

/*
 * Drives the gallery fragment through its exit animation. When the animation starts, the exit view
 * takes the drawable of the gallery's current image and the fragment's transition begins. When it
 * ends, the fragment goes back.
 */
package com.ct.rantu.game.image.detail;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

final class ExitAnimatorListener extends AnimatorListenerAdapter {
    final GameImageGalleryFragment fragment;

    ExitAnimatorListener(GameImageGalleryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        // The drawable is copied before startTransition is called, so the exit view already holds
        // the current picture when the transition begins.
        this.fragment.exitAnimationView.setImageDrawable(fragment.galleryView.getCurrentImageView().getDrawable());
        GameImageGalleryFragment.startTransition(this.fragment);
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        this.fragment.goBack();
    }
}

/*
 * Animates the fragment's transition image from startBounds to endBounds over 300 ms and then
 * calls showGallery. run reads the gallery view's width and height at the moment it executes, and
 * these are zero before the view is laid out.
 */
package com.ct.rantu.game.image;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.ViewGroup;

/**
 * Runs once the page is laid out: the transition image moves and grows from the opening
 * thumbnail's bounds to where the gallery shows the picture, then the gallery takes over.
 */
final class EnterTransitionRunnable implements Runnable {
    final GalleryFragment fragment;

    EnterTransitionRunnable(GalleryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // The same LayoutParams object is changed on every frame and applied through
        // requestLayout.
        final ViewGroup.LayoutParams params = fragment.transitionImage.getLayoutParams();
        // endBounds is read only after this call, which is given the gallery view's size at run
        // time.
        fragment.computeEndBounds(fragment.galleryView.getWidth(), fragment.galleryView.getHeight(), fragment.galleryView);
        final GalleryFragment.ImageBounds from = fragment.startBounds;
        final GalleryFragment.ImageBounds to = fragment.endBounds;
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(300L);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Linear interpolation by the animated fraction: at 0.5, a left edge moving from
                // 100 to 0 sits at 50, and a width growing from 200 to 1080 is 200 + 880 * 0.5 =
                // 640.
                float f = animation.getAnimatedFraction();
                fragment.transitionImage.setX(from.left + (to.left - from.left) * f);
                fragment.transitionImage.setY(from.top + (to.top - from.top) * f);
                // Math.round keeps the sizes in whole pixels, while setX and setY keep the
                // position fractional.
                params.width = Math.round(from.width + (to.width - from.width) * f);
                params.height = Math.round(from.height + (to.height - from.height) * f);
                fragment.transitionImage.requestLayout();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Runs when the animation ends and also after a cancel, because Android calls
                // onAnimationEnd after onAnimationCancel.
                fragment.showGallery();
            }
        });
        animator.start();
    }
}

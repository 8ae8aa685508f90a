package com.ct.rantu.game.image.chooser;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * On start, copies the current image into exitAnimationView and runs showAnimationView. When the
 * animation ends, the page is left.
 */
class GalleryOpenAnimListener extends AnimatorListenerAdapter {
    final ImageGalleryFragment fragment;

    GalleryOpenAnimListener(ImageGalleryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        fragment.exitAnimationView.setImageDrawable(fragment.galleryView.getCurrentImageView().getDrawable());
        fragment.showAnimationView();
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        fragment.goBack();
    }
}

package com.ct.rantu.game.image.chooser;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * On start, copies the current image into exitAnimationView and runs access$600. When the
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
        ImageGalleryFragment.access$600(fragment);
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        fragment.goBack();
    }
}

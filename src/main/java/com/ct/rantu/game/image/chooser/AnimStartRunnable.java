package com.ct.rantu.game.image.chooser;

import com.norrirel.uikit.widget.imagezoom.ImageViewTouchBase;
import com.norrirel.uikit.widget.switchlayout.AnimInfo;

class AnimStartRunnable implements Runnable {
    final AnimInfo animInfo;
    final ImageGalleryFragment fragment;

    AnimStartRunnable(ImageGalleryFragment fragment, AnimInfo info) {
        this.fragment = fragment;
        animInfo = info;
    }

    @Override
    public final void run() {
        // Without a current image view, the animation is skipped and hideAnimationView runs directly, as
        // it would at the animation's end.
        ImageViewTouchBase currentImageView = fragment.galleryView.getCurrentImageView();
        if (currentImageView == null) {
            fragment.hideAnimationView();
        } else {
            fragment.imageAnimator.createAnimator(animInfo, currentImageView, animInfo.imgUrl, new GalleryShowAnimListener(this)).start();
        }
    }
}

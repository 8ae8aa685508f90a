/*
 * Takes the gallery's current large image view when run executes, not when the runnable is built,
 * so what gets animated depends on the gallery's state at that moment.
 */
package com.ct.rantu.game.image.detail;

import com.norrirel.uikit.widget.imagezoom.ImageViewTouchBase;
import com.norrirel.uikit.widget.switchlayout.AnimInfo;

/**
 * 类描述：对当前大图执行过渡动画，没有当前图片时直接结束过渡
 */
final class EnterAnimationRunnable implements Runnable {
    final GameImageGalleryFragment fragment;
    final AnimInfo animInfo;

    EnterAnimationRunnable(GameImageGalleryFragment fragment, AnimInfo info) {
        this.fragment = fragment;
        this.animInfo = info;
    }

    @Override
    public final void run() {
        // A null result means no image view is showing yet.
        ImageViewTouchBase current = this.fragment.galleryView.getCurrentImageView();
        // Without a current image view there is nothing to animate, so the transition finishes at
        // once.
        if (current == null) {
            GameImageGalleryFragment.finishTransition(this.fragment);
        } else {
            // The listener shows the animated view at start and finishes the transition at end,
            // the same end state as the branch above.
            this.fragment.imageAnimator.createAnimator(this.animInfo, current, this.animInfo.imgUrl, new EnterAnimatorListener(this))
                    .start();
        }
    }
}

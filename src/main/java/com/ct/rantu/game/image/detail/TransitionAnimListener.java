/*
 * Drives one frame of an image transition. Each animated fraction linearly moves and resizes the
 * owner's image view between startBounds and endBounds, and fades the overlay between their
 * alphas.
 */
package com.ct.rantu.game.image.detail;

import android.animation.ValueAnimator;

final class TransitionAnimListener implements ValueAnimator.AnimatorUpdateListener
{
    final ImageTransition owner;

    TransitionAnimListener(ImageTransition transition) {
        this.owner = transition;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        float val = (float)valueAnimator.getAnimatedValue();
        // Example: start x 100, end x 0 and value 0.25 give 100 + (0 - 100) * 0.25 = 75; the int
        // cast truncates any fraction.
        int imageLeft = (int) (owner.startBounds.x + (owner.endBounds.x - owner.startBounds.x) * val);
        int imageTop = (int) (owner.startBounds.y + (owner.endBounds.y - owner.startBounds.y) * val);
        int imageWidth = (int) (owner.startBounds.width + (owner.endBounds.width - owner.startBounds.width) * val);
        int imageHeight = (int) (owner.startBounds.height + (owner.endBounds.height - owner.startBounds.height) * val);
        float bgAlpha = owner.startBounds.alpha + (owner.endBounds.alpha - owner.startBounds.alpha) * val;

        owner.imageView.setX(imageLeft);
        owner.imageView.setY(imageTop);
        // Pivots at the top-left corner keep any scaling anchored to the position just set.
        owner.imageView.setPivotX(0);
        owner.imageView.setPivotY(0);
        owner.imageView.getLayoutParams().width = imageWidth;
        owner.imageView.getLayoutParams().height = imageHeight;
        owner.overlayView.setAlpha(bgAlpha);
        owner.imageView.requestLayout();
    }
}

/*
 * Per-frame listener that moves and scales the owner's image view linearly from startBounds to
 * endBounds and fades the overlay between the two alpha values.
 */
package com.ct.rantu.game.image.detail;

import android.animation.ValueAnimator;

final class TransitionUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final ImageTransition owner;

    TransitionUpdateListener(ImageTransition transition) {
        owner = transition;
    }

    /**
     * 每帧按进度插值图片的位置、尺寸以及遮罩的透明度
     */
    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        final float progress = (float) valueAnimator.getAnimatedValue();
        // Linear interpolation: with start x 100, end x 20 and progress 0.5, x is 100 + (-80)*0.5
        // = 60. Results are truncated to int.
        final int x = (int) (owner.startBounds.x + (owner.endBounds.x - owner.startBounds.x) * progress);
        final int y = (int) (owner.startBounds.y + (owner.endBounds.y - owner.startBounds.y) * progress);
        final int width = (int) (owner.startBounds.width + (owner.endBounds.width - owner.startBounds.width) * progress);
        final int height = (int) (owner.startBounds.height + (owner.endBounds.height - owner.startBounds.height) * progress);
        // The size is applied as a scale against the view's current laid-out size, and the pivot
        // at 0,0 keeps the scaled top-left corner at x,y.
        final float xScale = width * 1f / owner.imageView.getWidth();
        final float yScale = height * 1f / owner.imageView.getHeight();
        final float alpha = owner.startBounds.alpha + (owner.endBounds.alpha - owner.startBounds.alpha) * progress;

        owner.imageView.setX(x);
        owner.imageView.setY(y);
        owner.imageView.setPivotX(0);
        owner.imageView.setPivotY(0);
        owner.imageView.setScaleX(xScale);
        owner.imageView.setScaleY(yScale);
        owner.overlayView.setAlpha(alpha);
    }
}

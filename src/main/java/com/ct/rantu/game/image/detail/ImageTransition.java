/*
 * Animates an image view from a thumbnail's on-screen rectangle to a centered, enlarged rectangle
 * inside a target view, while fading an overlay view. createAnimator records the start and end
 * rectangles in startBounds and endBounds, places the image view at the start rectangle, loads the
 * url, and returns an unstarted 500 ms animator. That animator's update listener reads both
 * rectangles from this instance on every frame. show and hide switch the image and the overlay
 * together.
 */
package com.ct.rantu.game.image.detail;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;

import com.norrirel.uikit.animation.interpolator.AnimationInterpolator;
import com.norrirel.uikit.widget.switchlayout.AnimInfo;
import com.alralix.export.NGImageView;

/**
 * 专门为图片展示提供的转场动画
 */
public final class ImageTransition {
    public NGImageView imageView;
    /**
     * When true, each axis is scaled on its own to fill the target; when false, one uniform scale
     * keeps the aspect ratio. It also selects which update listener drives the animation.
     */
    private boolean stretchToFit = false;

    /**
     * Package-visible so the update listeners can read them. Only createAnimator sets them, so it
     * must run before the returned animator starts.
     */
    TransitionBounds startBounds;
    TransitionBounds endBounds;

    View overlayView;

    public ImageTransition(NGImageView imageView, View overlayView, boolean stretchToFit) {
        this.imageView = imageView;
        this.overlayView = overlayView;
        this.stretchToFit = stretchToFit;
    }

    public ImageTransition(NGImageView imageView, View overlayView) {
        this(imageView, overlayView, false);
    }

    public final void show() {
        imageView.setVisibility(View.VISIBLE);
        overlayView.setVisibility(View.VISIBLE);
    }

    public final void hide() {
        imageView.setVisibility(View.GONE);
        overlayView.setVisibility(View.GONE);
    }

    public final ValueAnimator createAnimator(
            AnimInfo animInfo, float xPadding, float yPadding, View view,
            float endAlpha, String url, Animator.AnimatorListener... animatorListeners) {
        // View获得实际位置
        int viewX = animInfo.location.x;
        int viewY = animInfo.location.y;
        // 缩略图尺寸
        int viewWidth = animInfo.width;
        int viewHeight = animInfo.height;

        // The start rectangle has alpha 0, so the overlay fades in from transparent to endAlpha.
        this.startBounds = new TransitionBounds(viewX, viewY, viewWidth, viewHeight, 0F);

        float widthScale;
        float heightScale;

        // The target view must already be laid out, because getWidth and getHeight return 0 before
        // layout.
        int fullScreenWidth = view.getWidth();
        int fullScreenHeight = view.getHeight();

        // 宽度缩放倍数
        float widthRatio = fullScreenWidth * 1.0f / viewWidth;
        // 高度缩放倍数
        float heightRatio = fullScreenHeight * 1.0f / viewHeight;

        // A nonzero widthScale or heightScale from animInfo replaces the ratio computed from the
        // target size.
        if (animInfo.widthScale != 0) {
            // 计算出的宽度缩放倍数
            widthScale = animInfo.widthScale;
        } else {
            widthScale = widthRatio;
        }

        if (animInfo.heightScale != 0) {
            heightScale = animInfo.heightScale;
        } else {
            heightScale = heightRatio;
        }

        float viewEndWidth;
        float viewEndHeight;
        if (stretchToFit) {
            // 将图片拉伸填满屏幕的缩放系数
            viewEndWidth = viewWidth * widthScale;
            viewEndHeight = viewHeight * heightScale;
        } else {
            // Example: a 1080x1920 target and a 270x270 thumbnail give ratios 4 and about 7.1. The
            // smaller one, 4, gives a 1080x1080 end size that fits on both axes.
            float scaleEnd = Math.min(widthScale, heightScale);
            // 居中显示的结束位置
            viewEndWidth = viewWidth * scaleEnd;
            viewEndHeight = viewHeight * scaleEnd;
        }

        // 最终位置
        int[] location = new int[2];
        view.getLocationInWindow(location);
        // Continuing the example, x is (1080-1080)/2 + xPadding and y is the target's window top +
        // (1920-1080)/2 + yPadding. Only y is shifted by the view's position in the window.
        int viewEndX = (int) ((fullScreenWidth - viewEndWidth) / 2 + xPadding);
        float topOffset = location[1];
        int viewEndY = (int) ((topOffset + (fullScreenHeight - viewEndHeight) / 2) + yPadding);

        endBounds = new TransitionBounds(viewEndX, viewEndY, (int) viewEndWidth, (int) viewEndHeight, endAlpha);

        final TransitionBounds bounds = startBounds;

        // 预览隐藏动画首先放置到位，然后运行
        imageView.getLayoutParams().width = bounds.width;
        imageView.getLayoutParams().height = bounds.height;
        imageView.setX(bounds.x);
        imageView.setY(bounds.y);
        imageView.setImageURL(url);

        ValueAnimator animator = ValueAnimator.ofFloat(0, 1).setDuration(500);
        animator.setInterpolator(new AnimationInterpolator());
        animator.addUpdateListener(
                stretchToFit ? new TransitionAnimListener(this) : new TransitionUpdateListener(this)
        );
        // A caller can pass an explicit null array, so the varargs are checked before the loop.
        if (animatorListeners != null) {
            for (Animator.AnimatorListener animatorListener : animatorListeners) {
                animator.addListener(animatorListener);
            }
        }

        return animator;
    }

    /**
     * 设置转场动画的起始位置
     *
     * @param animInfo 起始位置和尺寸设置
     * @param view     目标视图
     */
    public final ValueAnimator createAnimator(AnimInfo animInfo,
                                              View view, String url, Animator.AnimatorListener... animatorListeners) {
        // Uses no padding and ends with a fully opaque overlay.
        return createAnimator(animInfo, 0, 0, view, 1f, url, animatorListeners);
    }

    public static final class TransitionBounds {
        public int x;
        public int y;

        public int width;
        public int height;

        /**
         * 透明度
         */
        public float alpha;

        public TransitionBounds() {
        }

        public TransitionBounds(int x, int y, int width, int height, float alpha) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
            this.alpha = alpha;
        }
    }
}

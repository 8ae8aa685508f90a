// Stand-in for the UI kit's zoomable image view: imagezoom's pinch and double-tap zoom, the image of
// a url through the image loader, and listeners of taps, zoom changes and moves. With dragging on,
// an image at its fitted size follows a vertical drag; released past a sixth of the view's height
// it tells the action-up listener the drag's offset, otherwise it settles back.
package com.norrirel.uikit.widget.imagezoom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.alralix.core.ImageLoaderManager;
import com.alralix.export.ImageDisplayOptions;
import com.alralix.export.NGImageLoadingListener;
import com.alralix.export.NGImageLoadingProgressListener;

public class ImageViewTouch extends ImageViewTouchBase {

    public interface ImageScaleListener {
        void onImageScaleChange(float scale);
    }

    public interface ImageZoomListener {
        void onZoomAnimationCompleted(float scale);
    }

    public interface OnImageViewActionUpListener {
        void onActionUp(float offsetX, float offsetY);
    }

    public interface OnImageViewTouchSingleTapListener {
        void onSingleTapConfirmed();
    }

    private ImageScaleListener scaleListener;
    private ImageZoomListener zoomListener;
    private OnImageViewActionUpListener actionUpListener;
    private boolean canDrag;
    private float dragY;

    public ImageViewTouch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageViewTouch(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setImageURL(String url) {
        setImageURL(url, null, null, null);
    }

    public void setImageURL(String url, ImageDisplayOptions options, NGImageLoadingListener listener) {
        setImageURL(url, options, listener, null);
    }

    public void setImageURL(String url, ImageDisplayOptions options, NGImageLoadingListener listener,
                            NGImageLoadingProgressListener progressListener) {
        ImageLoaderManager.getInstance().displayImage(url, this, options, listener, progressListener);
    }

    public void setCanDrag(boolean canDrag) {
        this.canDrag = canDrag;
    }

    public void setSingleTapListener(final OnImageViewTouchSingleTapListener listener) {
        setSingleTapListener(listener == null ? null
                : new it.sephiroth.android.library.imagezoom.ImageViewTouch.OnImageViewTouchSingleTapListener() {
                    @Override
                    public void onSingleTapConfirmed() {
                        listener.onSingleTapConfirmed();
                    }
                });
    }

    public void setImageScaleListener(ImageScaleListener listener) {
        this.scaleListener = listener;
    }

    public void setImageZoomListener(ImageZoomListener listener) {
        this.zoomListener = listener;
    }

    public void setOnImageViewActionUpListener(OnImageViewActionUpListener listener) {
        this.actionUpListener = listener;
    }

    @Override
    protected void onZoom(float scale) {
        super.onZoom(scale);
        if (scaleListener != null) {
            scaleListener.onImageScaleChange(scale);
        }
    }

    @Override
    protected void onZoomAnimationCompleted(float scale) {
        super.onZoomAnimationCompleted(scale);
        if (zoomListener != null) {
            zoomListener.onZoomAnimationCompleted(scale);
        }
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        if (!canDrag || canScroll() || Math.abs(getScale() - 1f) > 0.001f) {
            return super.onScroll(e1, e2, distanceX, distanceY);
        }
        dragY -= distanceY;
        postTranslate(0, -distanceY);
        if (drawableScrollListener != null) {
            drawableScrollListener.onDrawableScrollChange(0, -distanceY, 0, dragY);
        }
        return true;
    }

    @Override
    public boolean onUp(MotionEvent e) {
        if (dragY != 0) {
            float offset = dragY;
            dragY = 0;
            if (Math.abs(offset) > getHeight() / 6f && actionUpListener != null) {
                actionUpListener.onActionUp(0, offset);
            } else {
                postTranslate(0, -offset);
                if (drawableScrollListener != null) {
                    drawableScrollListener.onDrawableScrollChange(0, 0, 0, 0);
                }
            }
        }
        return super.onUp(e);
    }
}

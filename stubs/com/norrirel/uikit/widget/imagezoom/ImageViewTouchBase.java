// Stand-in for the UI kit's zoomable image view base, handed on to imagezoom's ImageViewTouch:
// the display type, and a listener of the image's moves.
package com.norrirel.uikit.widget.imagezoom;

import android.content.Context;
import android.util.AttributeSet;

public class ImageViewTouchBase extends it.sephiroth.android.library.imagezoom.ImageViewTouch {

    public enum DisplayType {
        FIT_TO_SCREEN(it.sephiroth.android.library.imagezoom.ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);

        final it.sephiroth.android.library.imagezoom.ImageViewTouchBase.DisplayType type;

        DisplayType(it.sephiroth.android.library.imagezoom.ImageViewTouchBase.DisplayType type) {
            this.type = type;
        }
    }

    /** The image moved by (offsetX, offsetY) to (currentX, currentY); all zero when it settles back. */
    public interface OnDrawableScrollListener {
        void onDrawableScrollChange(float offsetX, float offsetY, float currentX, float currentY);
    }

    protected OnDrawableScrollListener drawableScrollListener;

    public ImageViewTouchBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageViewTouchBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setDisplayType(DisplayType type) {
        setDisplayType(type.type);
    }

    public void setOnDrawableScrollListener(OnDrawableScrollListener listener) {
        this.drawableScrollListener = listener;
    }
}

// Stand-in for the image loader's image view: shows the image of an http(s) or file url, through
// the loader core, clipped to the options' corner radii.
package com.alralix.export;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.alralix.core.ImageLoaderManager;

public class NGImageView extends ImageView {
    private ImageCornerRadii cornerRadii;
    private final Path clip = new Path();

    public NGImageView(Context context) {
        super(context);
    }

    public NGImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NGImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setImageURL(String url) {
        setImageURL(url, ImageDisplayOptions.defaultOptions());
    }

    public void setImageURL(String url, ImageDisplayOptions options) {
        cornerRadii = options.cornerRadii;
        ImageLoaderManager.getInstance().displayImage(url, this, options, null, null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (cornerRadii != null) {
            clip.reset();
            clip.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), cornerRadii.radii, Path.Direction.CW);
            canvas.clipPath(clip);
        }
        super.onDraw(canvas);
    }
}

// Stand-in for the image loader's image view: shows the image of an http(s) or file url, through
// the loader core.
package com.alralix.export;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.alralix.core.ImageLoaderManager;

public class NGImageView extends ImageView {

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
        ImageLoaderManager.getInstance().displayImage(url, this, options, null, null);
    }
}

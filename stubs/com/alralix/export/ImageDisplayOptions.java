// Stand-in for the image loader's display options: caching, the images shown while loading, for an
// empty url and on failure (a drawable or a resource id), the request option for http urls, and
// the corner radii the view clips the image to. Handed on to Universal Image Loader's DisplayImageOptions.
package com.alralix.export;

import android.graphics.drawable.Drawable;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

public class ImageDisplayOptions {
    public final DisplayImageOptions options;
    public final NGImageRequestOpt requestOpt;
    public final ImageCornerRadii cornerRadii;

    ImageDisplayOptions(DisplayImageOptions options, NGImageRequestOpt requestOpt, ImageCornerRadii cornerRadii) {
        this.options = options;
        this.requestOpt = requestOpt;
        this.cornerRadii = cornerRadii;
    }

    /** Cached in memory and on disk, no placeholder images. */
    public static ImageDisplayOptions defaultOptions() {
        ImageDisplayOptionsBuilder builder = new ImageDisplayOptionsBuilder();
        builder.cacheInMemory = true;
        builder.cacheOnDisk = true;
        return builder.build();
    }

    public static class ImageDisplayOptionsBuilder {
        public boolean cacheInMemory;
        public boolean cacheOnDisk;
        /** Shown while loading, unless a loading image is set, and for an empty url unless an empty image is set. */
        public Drawable placeholderDrawable;
        public int placeholderResId;
        public Drawable loadingDrawable;
        public int loadingResId;
        public Drawable emptyDrawable;
        public Drawable failureDrawable;
        public int failureResId;
        public NGImageRequestOpt requestOpt;
        /** Rounds the image's corners; null for square ones. */
        public ImageCornerRadii cornerRadii;

        public ImageDisplayOptions build() {
            DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder()
                    .cacheInMemory(cacheInMemory).cacheOnDisk(cacheOnDisk);
            if (loadingDrawable != null || placeholderDrawable != null) {
                builder.showImageOnLoading(loadingDrawable != null ? loadingDrawable : placeholderDrawable);
            } else {
                builder.showImageOnLoading(loadingResId != 0 ? loadingResId : placeholderResId);
            }
            if (emptyDrawable != null || placeholderDrawable != null) {
                builder.showImageForEmptyUri(emptyDrawable != null ? emptyDrawable : placeholderDrawable);
            } else {
                builder.showImageForEmptyUri(placeholderResId);
            }
            if (failureDrawable != null) {
                builder.showImageOnFail(failureDrawable);
            } else {
                builder.showImageOnFail(failureResId);
            }
            return new ImageDisplayOptions(builder.build(), requestOpt, cornerRadii);
        }
    }
}

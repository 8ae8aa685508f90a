/*
 * Connects the gallery view's item callbacks to the fragment: taps and release events call goBack,
 * and a long press looks up a cached file and passes it to requestSaveImage.
 */
package com.ct.rantu.game.image;

import android.view.View;

import com.alralix.core.ImageLoaderManager;
import com.alralix.export.IImageLoader;
import com.ct.rantu.game.image.wight.ImageGalleryView;

import java.io.File;

/**
 * A tap, or a drag released far enough, leaves the gallery. A long press saves the picture shown,
 * the full image when it has loaded, else its thumbnail, from the image loader's disk cache.
 */
final class GalleryItemClickListener implements ImageGalleryView.OnItemClickListener {
    final GalleryFragment fragment;

    GalleryItemClickListener(GalleryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(View view, int position, ImageGalleryView.ImageItem data) {
        fragment.goBack();
    }

    @Override
    public final void onItemLongClick(View view, int position, ImageGalleryView.ImageItem data) {
        IImageLoader loader = ImageLoaderManager.getInstance();
        // The full image's cache file is tried first, then the thumbnail's; when neither is
        // cached, requestSaveImage receives null.
        File file = loader.getDiskCacheFile(data.url);
        if (file == null) {
            file = loader.getDiskCacheFile(data.thumbUrl);
        }
        fragment.requestSaveImage(file);
    }

    @Override
    public final void onItemActionUp(float x, float y) {
        fragment.goBack();
    }
}

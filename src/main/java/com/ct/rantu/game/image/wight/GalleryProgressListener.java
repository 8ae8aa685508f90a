/*
 * Receives progress updates for gallery image loads and ignores each one, though it holds a
 * gallery reference.
 */
package com.ct.rantu.game.image.wight;

import android.view.View;

import com.alralix.export.NGImageLoadingProgressListener;

final class GalleryProgressListener implements NGImageLoadingProgressListener {
    final ImageGalleryView gallery;

    GalleryProgressListener(ImageGalleryView gallery) {
        this.gallery = gallery;
    }

    @Override
    public final void onProgressUpdate(String imageUri, View view, int current, int total) {
    }

}

/*
 * Shows a loading indicator and a half-transparent overlay while a gallery image loads, then hides
 * both once loading fails, completes or is cancelled. On failure it also shows a short toast with
 * a fixed message in the gallery's context, unless silent is set.
 */
package com.ct.rantu.game.image.wight;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.Toast;

import com.norrirel.uikit.widget.toast.NGToast;
import com.alralix.export.NGImageLoadingListener;

final class GalleryLoadingListener implements NGImageLoadingListener {
    /**
     * When true, a failed load hides the views without showing any toast.
     */
    final boolean silent;
    final View loadingView;
    final ImageGalleryView gallery;
    final View overlayView;

    GalleryLoadingListener(ImageGalleryView gallery, View loadingView, View overlayView, boolean silent) {
        this.gallery = gallery;
        this.loadingView = loadingView;
        this.overlayView = overlayView;
        this.silent = silent;
    }

    @Override
    public final void onLoadingStarted(String uri, View view) {
        loadingView.setVisibility(View.VISIBLE);

        overlayView.setVisibility(View.VISIBLE);
        // The overlay stays at half opacity until one of the three ending callbacks hides it.
        overlayView.setAlpha(0.5f);
    }

    @Override
    public final void onLoadingFailed(String uri, View view, com.alralix.export.d reason) {
        if (!silent) {
            NGToast.makeText(gallery.getContext(), "\u56fe\u7247\u52a0\u8f7d\u5931\u8d25", Toast.LENGTH_SHORT).show();
        }

        loadingView.setVisibility(View.GONE);
        overlayView.setVisibility(View.GONE);
    }

    @Override
    public final void onLoadingComplete(String uri, View view, Bitmap loadedImage) {
        loadingView.setVisibility(View.GONE);
        overlayView.setVisibility(View.GONE);
    }

    @Override
    public final void onLoadingCancelled(String uri, View view) {
        loadingView.setVisibility(View.GONE);
        overlayView.setVisibility(View.GONE);
    }

}

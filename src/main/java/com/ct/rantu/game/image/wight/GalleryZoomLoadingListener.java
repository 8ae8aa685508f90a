package com.ct.rantu.game.image.wight;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.Toast;

import com.norrirel.uikit.widget.imagezoom.ImageViewTouch;
import com.norrirel.uikit.widget.toast.NGToast;
import com.alralix.export.NGImageLoadingListener;

/**
 * Zoomable items hand both success and failure to the gallery's onImageLoadFinished. Other items
 * just hide the indicator views.
 */
final class GalleryZoomLoadingListener implements NGImageLoadingListener {
    final ImageGalleryView.ImagePagerAdapter item;
    final ImageViewTouch touchView;
    final ImageGalleryView.ImageItem zoomCallback;
    final boolean zoomable;
    final View loadingView;
    final View overlayView;

    GalleryZoomLoadingListener(ImageGalleryView.ImagePagerAdapter item, View loadingView, View overlayView, boolean zoomable, ImageViewTouch touchView, ImageGalleryView.ImageItem zoomCallback) {
        this.item = item;
        this.loadingView = loadingView;
        this.overlayView = overlayView;
        this.zoomable = zoomable;
        this.touchView = touchView;
        this.zoomCallback = zoomCallback;
    }

    @Override
    public final void onLoadingStarted(String uri, View view) {
        loadingView.setVisibility(View.VISIBLE);

        overlayView.setVisibility(View.VISIBLE);
        overlayView.setAlpha(0.5f);
    }

    @Override
    public final void onLoadingFailed(String uri, View view, com.alralix.export.d reason) {
        // A zoomable failure passes false and leaves the views and any message to the gallery. A
        // non-zoomable failure always shows a toast.
        if (zoomable) {
            item.gallery.onImageLoadFinished(touchView, loadingView, overlayView, zoomCallback, false);
        } else {
            loadingView.setVisibility(View.GONE);
            overlayView.setVisibility(View.GONE);

            NGToast.makeText(item.gallery.getContext(), "\u56fe\u7247\u52a0\u8f7d\u5931\u8d25", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onLoadingComplete(String uri, View view, Bitmap loadedImage) {
        if (zoomable) {
            item.gallery.onImageLoadFinished(touchView, loadingView, overlayView, zoomCallback, true);
        } else {
            loadingView.setVisibility(View.GONE);
            overlayView.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onLoadingCancelled(String uri, View view) {
        // Cancellation hides the views directly even when zoomable, so onImageLoadFinished is not
        // called.
        loadingView.setVisibility(View.GONE);
        overlayView.setVisibility(View.GONE);
    }

}

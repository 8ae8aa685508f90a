package com.ct.rantu.game.image.wight;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.Toast;

import com.norrirel.uikit.widget.imagezoom.ImageViewTouch;
import com.norrirel.uikit.widget.toast.NGToast;
import com.alralix.export.NGImageLoadingListener;

/**
 * Items with a separate full url hand both success and failure to the gallery's
 * onImageLoadFinished. Other items just hide the indicator views.
 */
final class GalleryZoomLoadingListener implements NGImageLoadingListener {
    final ImageGalleryView.ImagePagerAdapter adapter;
    final ImageViewTouch touchView;
    final ImageGalleryView.ImageItem imageItem;
    final boolean hasFullImageUrl;
    final View loadingView;
    final View overlayView;

    GalleryZoomLoadingListener(ImageGalleryView.ImagePagerAdapter adapter, View loadingView, View overlayView, boolean hasFullImageUrl, ImageViewTouch touchView, ImageGalleryView.ImageItem imageItem) {
        this.adapter = adapter;
        this.loadingView = loadingView;
        this.overlayView = overlayView;
        this.hasFullImageUrl = hasFullImageUrl;
        this.touchView = touchView;
        this.imageItem = imageItem;
    }

    @Override
    public final void onLoadingStarted(String uri, View view) {
        loadingView.setVisibility(View.VISIBLE);

        overlayView.setVisibility(View.VISIBLE);
        overlayView.setAlpha(0.5f);
    }

    @Override
    public final void onLoadingFailed(String uri, View view, com.alralix.export.d reason) {
        // With a full url, a failure passes false and leaves the views and any message to the
        // gallery. Without one, a failure always shows a toast.
        if (hasFullImageUrl) {
            adapter.gallery.onImageLoadFinished(touchView, loadingView, overlayView, imageItem, false);
        } else {
            loadingView.setVisibility(View.GONE);
            overlayView.setVisibility(View.GONE);

            NGToast.makeText(adapter.gallery.getContext(), "\u56fe\u7247\u52a0\u8f7d\u5931\u8d25", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onLoadingComplete(String uri, View view, Bitmap loadedImage) {
        if (hasFullImageUrl) {
            adapter.gallery.onImageLoadFinished(touchView, loadingView, overlayView, imageItem, true);
        } else {
            loadingView.setVisibility(View.GONE);
            overlayView.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onLoadingCancelled(String uri, View view) {
        // Cancellation hides the views directly even with a full url, so onImageLoadFinished is not
        // called.
        loadingView.setVisibility(View.GONE);
        overlayView.setVisibility(View.GONE);
    }

}

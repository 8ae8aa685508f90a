package com.ct.rantu.game.image.chooser;

import android.view.View;

import com.ct.rantu.game.image.wight.ImageGalleryView;

/**
 * Closes the gallery. A tap calls exit(0, 0), a touch release calls exit with the release
 * coordinates, and a long press is ignored.
 */
class GalleryItemClickListener implements ImageGalleryView.OnItemClickListener {
    final ImageGalleryFragment fragment;

    GalleryItemClickListener(ImageGalleryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(View view, int index, ImageGalleryView.ImageItem item) {
        fragment.exit(0.0f, 0.0f);
    }

    @Override
    public final void onItemLongClick(View view, int index, ImageGalleryView.ImageItem item) {

    }

    @Override
    public final void onItemActionUp(float touchX, float touchY) {
        fragment.exit(touchX, touchY);
    }
}

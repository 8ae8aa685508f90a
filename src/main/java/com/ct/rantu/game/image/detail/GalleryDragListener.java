/*
 * Hides the image info panel while the gallery is dragged vertically more than 50dp in either
 * direction, and shows it again otherwise.
 */
package com.ct.rantu.game.image.detail;

import android.view.View;

import com.norrirel.uikit.tool.DisplayUtil;
import com.ct.rantu.game.image.wight.ImageGalleryView;

final class GalleryDragListener implements ImageGalleryView.OnDragListener {
    final GameImageGalleryFragment fragment;

    GalleryDragListener(GameImageGalleryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDrag(float deltaY) {
        View container = this.fragment.imageInfoContainer;
        int visibility = View.VISIBLE;
        // The 50dp threshold is converted to pixels on every call. At density 2 it is 100px, so a
        // deltaY of -120 exceeds it by absolute value and hides the panel.
        float threshold = DisplayUtil.dpToPx(this.fragment.getContext(), 50.0f);
        if (Math.abs(deltaY) > threshold) {
            visibility = View.GONE;
        }
        container.setVisibility(visibility);
    }
}

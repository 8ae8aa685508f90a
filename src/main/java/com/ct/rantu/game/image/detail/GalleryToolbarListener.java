/*
 * Exits the gallery when the toolbar's left slot is tapped, with zero offsets, just as a tap on an
 * image does.
 */
package com.ct.rantu.game.image.detail;

import android.view.View;

import com.ct.rantu.business.widget.toolbar.ToolbarListenerAdapter;

/**
 * 类描述：工具栏监听器
 */
final class GalleryToolbarListener extends ToolbarListenerAdapter {
    final GameImageGalleryFragment fragment;

    GalleryToolbarListener(GameImageGalleryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onLeft1SlotClick(View view) {
        fragment.exit(0f, 0f);
    }
}

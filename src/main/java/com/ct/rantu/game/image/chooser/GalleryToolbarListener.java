/*
 * Handles the gallery toolbar. The left button exits with exit(0, 0), as a tap on an image does,
 * and the right button opens ImageEditorFragment.
 */
package com.ct.rantu.game.image.chooser;

import android.os.Bundle;
import android.view.View;

import cn.brivovia.genericframework.basic.FrameworkFacade;

import com.ct.rantu.business.widget.toolbar.ToolbarListenerAdapter;
import com.ct.rantu.game.image.editor.ImageEditorFragment;

class GalleryToolbarListener extends ToolbarListenerAdapter {
    final ImageGalleryFragment fragment;

    GalleryToolbarListener(ImageGalleryFragment imageGalleryFragment) {
        fragment = imageGalleryFragment;
    }

    public final void onLeft1SlotClick(View v) {
        fragment.exit(0.0f, 0.0f);
    }

    public final void onRight1SlotClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putInt("game_id", fragment.gameId);
        // The bundle carries only the game id; the gallery's selection is not put in it.
        FrameworkFacade.getInstance().getEnvironment().startFragment(ImageEditorFragment.class.getName(), bundle, false, 3);
    }
}

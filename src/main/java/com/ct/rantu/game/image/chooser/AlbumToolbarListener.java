/*
 * Handles LocalAlbumFragment's toolbar. The left button goes back unless openEditorIfEditMode
 * handles it, the centre slot does nothing, and the right button opens the editor with the current
 * selection.
 */
package com.ct.rantu.game.image.chooser;

import android.view.View;

import com.ct.rantu.business.widget.toolbar.ToolbarListenerAdapter;

class AlbumToolbarListener extends ToolbarListenerAdapter {
    final LocalAlbumFragment fragment;

    AlbumToolbarListener(LocalAlbumFragment fragment) {
        this.fragment = fragment;
    }

    public final void onLeft1SlotClick(View v) {
        // Back leaves the page only when openEditorIfEditMode returns false.
        if (!fragment.openEditorIfEditMode()) {
            fragment.goBack();
        }
    }

    public final void onCenterSlotClick(View v) {

    }

    public final void onRight1SlotClick(View v) {
        // getSelectedItems returns a new list, so the editor receives a snapshot of the selection.
        fragment.openEditor(fragment.imageChooser.getSelectedItems());
    }
}

package com.ct.rantu.game.image.chooser;

import android.view.View;

import com.ct.rantu.business.widget.toolbar.ToolbarListenerAdapter;

import java.util.ArrayList;

class AlbumToolbarListener extends ToolbarListenerAdapter {
    final LocalAlbumFragment fragment;

    AlbumToolbarListener(LocalAlbumFragment fragment) {
        this.fragment = fragment;
    }

    public final void onLeft1SlotClick(View v) {
        // Back leaves the page only when clearSelectionIfEditing returns false.
        if (!fragment.clearSelectionIfEditing()) {
            fragment.goBack();
        }
    }

    public final void onCenterSlotClick(View v) {

    }

    public final void onRight1SlotClick(View v) {
        // The editor receives a copy of the selection.
        ArrayList<String> selectedItems = fragment.imageChooser.getSelectedItems();

        fragment.openEditor(selectedItems);
    }
}

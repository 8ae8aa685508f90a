/*
 * Handles a tap on a grid cell's check area. It toggles the box, applies the change to the
 * chooser's selection, reports a rejected update to the select listener, notifies the multi-choice
 * listener, and redraws the grid.
 */
package com.ct.rantu.game.image.chooser;

import android.view.View;

class CheckClickListener implements View.OnClickListener {
    final MultiImageChooser.ImageAdapter adapter;
    final MultiImageChooser.ImageItemViewHolder holder;
    final int position;

    CheckClickListener(MultiImageChooser.ImageAdapter adapter, MultiImageChooser.ImageItemViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        holder.checkBox.toggle();
        boolean isChecked = holder.checkBox.isChecked();
        // A false return from updateItem is reported as the selection being full, and the current
        // selection size is passed as the count. The box has already been toggled by then, so the
        // redraw below resets it from selectedItems.
        if (!adapter.chooser.selectedItems.updateItem(isChecked, adapter.chooser.adapter.getItemPath(position)) && adapter.chooser.selectListener != null) {
            adapter.chooser.selectListener.onSelectToFull(position, adapter.chooser.selectedItems.getSize());
        }
        if (adapter.chooser.multiChoiceListener != null) {
            // The listener gets the toggled box state, even when the update was rejected.
            adapter.chooser.multiChoiceListener.onCheckChanged(position, isChecked);
        }
        // The full redraw recomputes every cell's checked state and sequence number from
        // selectedItems.
        adapter.chooser.adapter.notifyDataSetChanged();
    }
}

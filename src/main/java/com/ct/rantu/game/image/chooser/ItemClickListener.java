/*
 * Forwards a tap on a cell's thumbnail to the chooser's multi-choice listener, passing the cell
 * position, the tapped view and the chooser as the grid. With no listener set, the tap does
 * nothing.
 */
package com.ct.rantu.game.image.chooser;

import android.view.View;

class ItemClickListener implements View.OnClickListener {
    final MultiImageChooser.ImageAdapter adapter;
    final int position;

    ItemClickListener(MultiImageChooser.ImageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        if (adapter.chooser.multiChoiceListener != null) {
            adapter.chooser.multiChoiceListener.onItemClick(position, v, adapter.chooser);
        }
    }
}

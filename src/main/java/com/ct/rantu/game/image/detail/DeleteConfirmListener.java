/*
 * Runs when the confirm button of the delete dialog is pressed, and forwards the menu listener's
 * image and menu position to the item view's listener.
 */
package com.ct.rantu.game.image.detail;

import android.content.DialogInterface;

final class DeleteConfirmListener implements DialogInterface.OnClickListener {
    final ImageMenuSelectListener selectListener;

    /**
     * The menu index the user picked; GameImageViewActions treats 1 as delete.
     */
    final int pos;

    DeleteConfirmListener(ImageMenuSelectListener selectListener, int pos) {
        this.selectListener = selectListener;
        this.pos = pos;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (selectListener.itemView.listener != null) {
            selectListener.itemView.listener.onMenuItemClicked(selectListener.gameImage, pos);
        }
    }
}

/*
 * Opens the image menu for the image captured at bind time when the more button is tapped. Unlike
 * the other click handlers, this one does not depend on a listener being set.
 */
package com.ct.rantu.game.image.detail;

import android.view.View;

import com.ct.rantu.business.modules.game.picture.entity.GameImage;

final class MoreButtonClickListener implements View.OnClickListener {
    final GameImageItemView itemView;
    final GameImage gameImage;

    MoreButtonClickListener(GameImageItemView itemView, GameImage gameImage) {
        this.itemView = itemView;
        this.gameImage = gameImage;
    }

    @Override
    public final void onClick(View view) {
        this.itemView.showMenu(gameImage);
    }
}

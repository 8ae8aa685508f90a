/*
 * Forwards a tap on the author panel, with the bound image, to the item view's listener, which
 * GameImageViewActions turns into a user-home toggle. Taps are dropped while no listener is set.
 */
package com.ct.rantu.game.image.detail;

import android.view.View;

import com.ct.rantu.business.modules.game.picture.entity.GameImage;

final class UserInfoClickListener implements View.OnClickListener {
    final GameImageItemView itemView;
    final GameImage gameImage;

    UserInfoClickListener(GameImageItemView itemView, GameImage gameImage) {
        this.itemView = itemView;
        this.gameImage = gameImage;
    }

    @Override
    public final void onClick(View view) {
        if (itemView.listener != null) {
            itemView.listener.onUserInfoPanelClicked(gameImage);
        }
    }
}

/*
 * Toggles the like on the image captured at bind time. An image whose userOption is 1 sends unlike
 * to the item view's listener, any other value sends like, and nothing happens while no listener
 * is set.
 */
package com.ct.rantu.game.image.detail;

import android.view.View;

import com.ct.rantu.business.modules.game.picture.entity.GameImage;

final class LikeButtonClickListener implements View.OnClickListener {
    final GameImageItemView itemView;
    final GameImage gameImage;

    LikeButtonClickListener(GameImageItemView itemView, GameImage gameImage) {
        this.itemView = itemView;
        this.gameImage = gameImage;
    }

    @Override
    public final void onClick(View view) {
        // The listener is read at click time, so one set after binding still receives the click.
        if (itemView.listener != null) {
            // 已点赞时取消点赞，否则点赞
            if (gameImage.userOption == 1) {
                itemView.listener.onUnlikeBtnClicked(gameImage);
            } else {
                itemView.listener.onLikeBtnClicked(gameImage);
            }
        }
    }
}

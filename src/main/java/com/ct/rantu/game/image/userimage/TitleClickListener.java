/*
 * Handles taps on a row's title area by passing the tapped view and the group's game to the row
 * listener. It does nothing when there is no listener. A null game is still passed on, and
 * ItemEventListener answers that by returning.
 */
package com.ct.rantu.game.image.userimage;

import android.view.View;

import com.ct.rantu.game.image.userimage.group.PictureGroup;

final class TitleClickListener implements View.OnClickListener {
    final UserGameImageItemViewHolder holder;
    final PictureGroup item;
    final UserGameImageItemViewHolder.ItemViewListener listener;

    TitleClickListener(UserGameImageItemViewHolder userGameImageItemViewHolder, UserGameImageItemViewHolder.ItemViewListener itemViewListener, PictureGroup pictureGroup) {
        this.holder = userGameImageItemViewHolder;
        this.listener = itemViewListener;
        this.item = pictureGroup;
    }

    @Override
    public final void onClick(View view) {
        if (this.listener != null) {
            this.listener.onTitleClick(view, this.item.game);
        }
    }
}

/*
 * Creates row holders from layout_user_image_item with the given holder class and row listener. It
 * also copies the fragment's isOwnProfile into each type-0 holder when that holder is made. The
 * flag is copied only at creation, so existing holders keep the old value if the fragment's flag
 * later changes.
 */
package com.ct.rantu.game.image.userimage;

import android.view.ViewGroup;

import com.norrirel.adapter.viewholder.ItemViewHolder;
import com.norrirel.adapter.viewholder.ViewHolderCreator;
import com.norrirel.adapter.viewholder.event.ViewHolderLifeCycleListener;
import com.ct.rantu.R;

final class GameImageViewHolderFactory extends ViewHolderCreator<UserGameImageItemViewHolder.ItemViewListener, ViewHolderLifeCycleListener> {
    final BaseGameImageFragment fragment;

    GameImageViewHolderFactory(BaseGameImageFragment baseGameImageFragment, Class cls, UserGameImageItemViewHolder.ItemViewListener itemViewListener) {
        super(R.layout.layout_user_image_item, cls, itemViewListener);
        this.fragment = baseGameImageFragment;
    }

    @Override
    public final ItemViewHolder create(ViewGroup parent, int viewType) {
        ItemViewHolder holder = super.create(parent, viewType);
        // Only type 0 is cast, because the fragment registers this factory for type 0 with
        // UserGameImageItemViewHolder.
        if (viewType == 0) {
            ((UserGameImageItemViewHolder) holder).isOwnProfile = this.fragment.isOwnProfile;
        }
        return holder;
    }
}

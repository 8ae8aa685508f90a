/*
 * Turns a tap in a group's image grid into a picture-viewer request. It records the window
 * position, size and url of each shown thumbnail so the viewer can animate from it. It then passes
 * the tapped position, the group and that map to the row listener, and drops the tap when there is
 * no listener.
 */
package com.ct.rantu.game.image.userimage;

import android.graphics.Point;
import android.view.View;
import android.widget.ImageView;

import com.norrirel.uikit.widget.switchlayout.AnimInfo;
import com.ct.rantu.business.modules.game.picture.entity.PictureInfo;
import com.ct.rantu.game.image.userimage.group.PictureGroup;
import com.ct.rantu.game.image.userimage.widget.GameImageGridView;

import java.util.HashMap;
import java.util.List;

final class GameImageItemClickListener implements GameImageGridView.OnItemClickListener {
    final UserGameImageItemViewHolder holder;
    final PictureGroup item;
    final UserGameImageItemViewHolder.ItemViewListener listener;

    GameImageItemClickListener(UserGameImageItemViewHolder userGameImageItemViewHolder, UserGameImageItemViewHolder.ItemViewListener itemViewListener, PictureGroup pictureGroup) {
        this.holder = userGameImageItemViewHolder;
        this.listener = itemViewListener;
        this.item = pictureGroup;
    }

    @Override
    public final void OnItemClick(int position, PictureInfo pictureInfo, List<ImageView> viewList) {
        if (this.listener != null) {
            HashMap<Integer, AnimInfo> animInfoMap = new HashMap<>();
            // Loops over the shorter of the grid's views and the group's images, so neither list
            // is indexed past its end. For example, 9 views and 4 images give 4 passes.
            int min = Math.min(viewList.size(), this.item.images.size());
            for (int viewIndex = 0; viewIndex < min; viewIndex++) {
                ImageView view = viewList.get(viewIndex);
                // Gone views are skipped, but invisible ones still count.
                if (view.getVisibility() != View.GONE) {
                    // Visible views are matched to images in order
                    int imageIndex = animInfoMap.size();
                    // Example: views that are visible, gone and visible with three images give
                    // keys 0 and 1, and the third view gets image 1's url. imageIndex counts only
                    // views already mapped, so it never exceeds viewIndex.
                    int[] location = new int[2];
                    // Coordinates are relative to the window, not to the grid.
                    view.getLocationInWindow(location);
                    Point point = new Point(location[0], location[1]);
                    AnimInfo animInfo = new AnimInfo();
                    animInfo.location = point;
                    animInfo.imgUrl = this.item.images.get(imageIndex).gameImage.url;
                    // Uses the last measured size, so a view that was never measured reports 0.
                    animInfo.width = view.getMeasuredWidth();
                    animInfo.height = view.getMeasuredHeight();
                    animInfoMap.put(imageIndex, animInfo);
                }
            }
            // position is passed through unchanged as the clicked index.
            this.listener.onGameImage(position, this.item, animInfoMap);
        }
    }
}

package com.ct.rantu.game.image.userimage;

import android.graphics.Point;
import android.widget.ImageView;

import com.norrirel.uikit.widget.switchlayout.AnimInfo;
import com.ct.rantu.business.modules.game.picture.entity.PictureInfo;
import com.ct.rantu.game.image.userimage.group.PictureGroup;
import com.ct.rantu.game.image.userimage.widget.GameImageGridView;

import java.util.HashMap;
import java.util.List;

/**
 * When a grid image is clicked, collects each shown image's window position, size and url for the
 * viewer's open animation.
 */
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
    public final void OnItemClick(int i, PictureInfo pictureInfo, List<ImageView> viewList) {
        if (this.listener != null) {
            HashMap hashMap = new HashMap();
            // Only positions present in both lists are examined. Extra views or extra images are
            // ignored.
            int min = Math.min(viewList.size(), this.item.images.size());
            int viewIndex = 0;
            while (viewIndex < min) {
                ImageView view = (ImageView) viewList.get(viewIndex);
                // 8 is View.GONE. Gone views are skipped, but invisible ones still count.
                if (view.getVisibility() != 8) {
                    // Visible views are matched to images in order
                    int imageIndex = hashMap.size();
                    int[] location = new int[2];
                    view.getLocationInWindow(location);
                    Point point = new Point(location[0], location[1]);
                    AnimInfo animInfo = new AnimInfo();
                    animInfo.location = point;
                    animInfo.imgUrl = ((PictureInfo) this.item.images.get(imageIndex)).gameImage.url;
                    animInfo.width = view.getMeasuredWidth();
                    animInfo.height = view.getMeasuredHeight();
                    hashMap.put(Integer.valueOf(imageIndex), animInfo);
                }
                viewIndex++;
            }
            // i is passed through unchanged as the clicked index.
            this.listener.onGameImage(i, this.item, hashMap);
        }
    }
}

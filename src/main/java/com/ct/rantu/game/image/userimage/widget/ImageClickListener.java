/*
 * Click handler for one grid container, keeping the picture's data index and item. On a click,
 * when the grid has an item listener, it gathers the image views of every currently visible
 * container in container order and passes them with that index and item.
 */
package com.ct.rantu.game.image.userimage.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ct.rantu.R;
import com.ct.rantu.business.modules.game.picture.entity.PictureInfo;

import java.util.ArrayList;
import java.util.List;

final class ImageClickListener implements View.OnClickListener {
    /**
     * 当前展示的条目在列表中的位置
     */
    final int position;
    /**
     * 当前条目相关的数据对象
     */
    final PictureInfo item;
    final GameImageGridView gridView;

    ImageClickListener(GameImageGridView gridView, int position, PictureInfo item) {
        this.gridView = gridView;
        this.position = position;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        if (gridView.itemClickListener != null) {
            // 获取当前控件加载的所有图片控件实例
            List<ImageView> imageViews = new ArrayList<>();
            if (gridView.containers != null) {
                for (ViewGroup group : gridView.containers) {
                    ImageView imageView = group.findViewById(R.id.iv_game_img);
                    // Visibility is checked at click time, so the list reflects the grid's latest
                    // fill, including a container that shows the count overlay.
                    if (group.getVisibility() == View.VISIBLE) {
                        imageViews.add(imageView);
                    }
                }
            }
            gridView.itemClickListener.OnItemClick(position, item, imageViews);
        }
    }
}

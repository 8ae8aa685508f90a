/*
 * Turns gallery gestures into fragment actions. A tap or a released drag starts the exit, passing
 * the drag offsets, or zeros for a tap. A long press rebuilds a GameImage from the item and opens
 * the item view's menu for it.
 */
package com.ct.rantu.game.image.detail;

import android.view.View;

import com.ct.rantu.business.modules.game.picture.entity.GameImage;
import com.ct.rantu.game.image.wight.ImageGalleryView;

/**
 * 类描述：图片点击事件监听器
 */
final class GalleryItemClickListener implements ImageGalleryView.OnItemClickListener {
    final GameImageGalleryFragment fragment;

    GalleryItemClickListener(GameImageGalleryFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * 单击退出大图浏览
     *
     * @param view  视图信息
     * @param pos   位置
     * @param image 图片数据
     */
    @Override
    public final void onItemClick(View view, int pos, ImageGalleryView.ImageItem image) {
        this.fragment.exit(0f, 0f);
    }

    /**
     * 长按弹出菜单
     *
     * @param view  视图信息
     * @param pos   位置
     * @param image 图片数据
     */
    @Override
    public final void onItemLongClick(View view, int pos, ImageGalleryView.ImageItem image) {
        // The rebuilt image carries only the game id and url. Any author check in showMenu
        // therefore depends on fields this conversion does not set.
        GameImage gameImage = GalleryImageConverter.toGameImage(this.fragment.getGameId(), image);
        this.fragment.gameImageView.showMenu(gameImage);
    }

    @Override
    public final void onItemActionUp(float deltaX, float deltaY) {
        // The offsets at release are passed unchanged to exit, unlike a tap, which passes zeros.
        this.fragment.exit(deltaX, deltaY);
    }
}

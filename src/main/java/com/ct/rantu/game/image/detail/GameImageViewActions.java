/*
 * Turns the item view's user actions into presenter calls on the gallery fragment. Like and unlike
 * become votes, menu indices become save or delete, and the user panel toggles the author's home
 * page. Only a like is also logged, as a pic_like event keyed by the image id.
 */
package com.ct.rantu.game.image.detail;

import com.vellatia.commonlibrary.stat.aclog.AcLogBuilder;
import com.ct.rantu.business.modules.game.picture.entity.GameImage;

import java.util.Arrays;

/**
 * 类描述：预览图片控件事件处理
 */
final class GameImageViewActions implements IGameImageView.GameImageViewListener {
    final GameImageGalleryFragment fragment;

    GameImageViewActions(GameImageGalleryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onLikeBtnClicked(GameImage gameImage) {
        // Likes send vote type 1 and unlikes send type 3.
        this.fragment.presenter.voteGameImage(1, gameImage);
        AcLogBuilder.create("pic_like")
                .setModule("gamezone")
                .setKeyType("picid")
                .setKeyValue(gameImage.imageId)
                .commit();
    }

    @Override
    public final void onUnlikeBtnClicked(GameImage gameImage) {
        this.fragment.presenter.voteGameImage(3, gameImage);
    }

    @Override
    public final void onMenuItemClicked(GameImage gameImage, int item) {
        // item is the menu index; with only save in the menu, index 1 never arrives.
        switch (item) {
            case 0:
                // 保存图片
                this.fragment.presenter.saveGameImage(Arrays.asList(gameImage.waterMarkUrl, gameImage.url));
                break;
            case 1:
                // 删除
                this.fragment.presenter.deleteGameImage(gameImage);
                break;
            default:
                break;
        }
    }

    @Override
    public final void onUserInfoPanelClicked(GameImage gameImage) {
        this.fragment.presenter.toggleUserHome(gameImage);
    }
}

/*
 * Merges a fetched image detail into the GameImage already on screen, then reveals the info panel
 * with the merged data. The target is the same object taken from the presenter's image list, so
 * the merge also changes that list entry. On error the panel stays hidden.
 */
package com.ct.rantu.game.image.detail;

import android.text.TextUtils;

import com.ct.rantu.business.modules.game.picture.entity.GameImage;

import rx.Subscriber;

final class DetailSubscriber extends Subscriber<GameImage> {
    final GameImageDetailPresenter presenter;
    final GameImage image;

    DetailSubscriber(GameImageDetailPresenter gameImageDetailPresenter, GameImage image) {
        this.presenter = gameImageDetailPresenter;
        this.image = image;
    }

    @Override
    public final void onCompleted() {

    }

    @Override
    public final void onError(Throwable e) {
        presenter.view.getGameImageView().hide();
    }

    @Override
    public final void onNext(GameImage detail) {
        // 用详情结果中的有效字段覆盖当前图片
        GameImage target = this.image;
        // A null detail skips the merge but still shows and refreshes the panel with the old
        // values.
        if (detail != null) {
            if (detail.gameId > 0) {
                target.gameId = detail.gameId;
            }
            if (!TextUtils.isEmpty(detail.imageId)) {
                target.imageId = detail.imageId;
            }
            if (detail.userDetail != null) {
                target.userDetail = detail.userDetail;
            }
            if (!TextUtils.isEmpty(detail.waterMarkUrl)) {
                target.waterMarkUrl = detail.waterMarkUrl;
            }
            if (!TextUtils.isEmpty(detail.url)) {
                target.url = detail.url;
            }
            if (!TextUtils.isEmpty(detail.description)) {
                target.description = detail.description;
            }
            if (detail.createTime > 0L) {
                target.createTime = detail.createTime;
            }
            // likeCount and userOption are copied unconditionally, so a detail with likeCount 0
            // turns a shown count of 12 into 0. The other fields change only when the new value is
            // non-empty or positive.
            target.likeCount = detail.likeCount;
            target.userOption = detail.userOption;
            // Width and height are taken only as a pair: width 800 with height 0 leaves both old
            // values in place.
            if (detail.width > 0 && detail.height > 0) {
                target.width = detail.width;
                target.height = detail.height;
            }
            if (detail.auditStatus > 0) {
                target.auditStatus = detail.auditStatus;
            }
        }
        presenter.view.getGameImageView().show();
        presenter.view.getGameImageView().update(this.image);
    }
}

/*
 * Describes the info panel shown over the gallery for one image. The presenter and subscribers
 * fill and toggle it through update, show, hide and the tip methods, and user taps come back
 * through GameImageViewListener.
 */
package com.ct.rantu.game.image.detail;

import com.ct.rantu.business.modules.game.picture.entity.GameImage;
import com.ct.rantu.business.modules.user.pojo.UserDetail;
import com.ct.rantu.business.widget.comment.data.CommentConstant;

/**
 * 游戏图片信息面板
 *
 */
public interface IGameImageView {

    interface GameImageViewListener {
        void onUserInfoPanelClicked(GameImage image);

        /**
         * 点赞
         */
        void onLikeBtnClicked(GameImage image);

        /**
         * 取消点赞
         */
        void onUnlikeBtnClicked(GameImage image);

        void onMenuItemClicked(GameImage image, int which);
    }

    void setListener(GameImageViewListener listener);

    /**
     * DetailSubscriber and VoteSubscriber call update after changing the image in place.
     */
    void update(GameImage image);

    void hide();

    void show();

    void showUserHome(long ucid);

    void setUserInfo(UserDetail userInfo);

    void setPublishTime(long publishTime);

    void showVoteTips(@CommentConstant.IndicateDef int indicateType, boolean result);

    void setContent(String description);

    void setLikeCount(int likeCount);

    void setUserAttitude(@CommentConstant.AttitudeDef int userAttitude);

    void showMenu(GameImage image);

    /**
     * 显示删除图片结果的提示
     */
    void showDeleteTips(boolean isSuccess);
}

/*
 * Defines the MVP contract for the game image detail page. The Presenter drives loading, voting,
 * deleting, saving and navigation, and the View renders the gallery and its animations.
 * RequestPermissionCallback carries the storage permission result back from the View to the
 * caller. GameImageGalleryFragment and GameImageDetailPresenter implement the two sides.
 */
package com.ct.rantu.game.image.detail;

import android.support.annotation.Nullable;

import com.norrirel.mvp.core.IPresenter;
import com.norrirel.mvp.core.IView;
import com.norrirel.uikit.widget.switchlayout.AnimInfo;
import com.ct.rantu.business.modules.game.picture.entity.GameImage;
import com.ct.rantu.game.image.data.GameImageDataSource;

import java.util.List;

public final class GameImageDetailContract {

    public interface Presenter extends IPresenter<View> {

        /**
         * 开启/加载相册
         *
         * @param index 当前应该选中的 index
         */
        void start(int gameId, @Nullable GameImageDataSource dataSource, int index, @Nullable AnimInfo animInfo);

        /**
         * 加载游戏图片评论、信息
         *
         * @param index 游戏图片下标
         */
        void loadGameImageDetail(int index);

        /**
         * In GameImageDetailPresenter, a successful vote with voteType 1 adds one like, and any
         * other value removes one.
         */
        void voteGameImage(int voteType, GameImage image);

        /**
         * 删除游戏图片
         */
        void deleteGameImage(GameImage image);

        /**
         * Called after a successful delete to tell other screens the image is gone.
         */
        void notifyImageRemove(GameImage image);

        void saveGameImage(List<String> gameImages);

        /**
         * 跳转到用户资料页
         */
        void toggleUserHome(GameImage userImage);

        /**
         * 生成数据源
         *
         * @param ucid     userid
         * @param gameId   游戏 id
         * @param gameImgs 返回的图片集列表
         * @return 数据源
         */
        GameImageDataSource generateImgDataSource(long ucid, int gameId, List<GameImage> gameImgs);
    }

    public interface View extends IView {

        void showGameImages(List<GameImage> images, int showIndex);

        IGameImageView getGameImageView();

        void requestWriteExternalStoragePermission(RequestPermissionCallback callback);

        void showSaveImageTips(boolean saveSuccess, String message);

        /**
         * The offsets feed the exit animation; DeleteSubscriber passes 0f, 0f.
         */
        void exit(float translationX, float translationY);

        void showToast(String message);

        void playEnterAnimation(AnimInfo animInfo);
    }

    public interface RequestPermissionCallback {

        /**
         * 获取到权限了
         */
        void onSuccess();

        /**
         * 应用无法获得权限
         */
        void onFailure();
    }

}

/*
 * Contract between the image editor screen and its presenter. The view shows upload progress,
 * failure and success. The presenter is given a game id and then uploads the chosen images. A
 * separate listener reports row deletions.
 */
package com.ct.rantu.game.image.editor;

import com.norrirel.mvp.core.IPresenter;
import com.norrirel.mvp.core.IView;
import com.ct.rantu.business.modules.game.picture.entity.GameImage;

import java.util.List;

public final class ImageEditorContract {
    public interface View extends IView {
        /**
         * 显示上传状态
         */
        void showUploadLoading();

        /**
         * 显示上传异常信息
         *
         * @param message 错误信息
         */
        void showUploadError(String message);

        /**
         * 显示上传成功信息
         */
        void showUploadSuccess();
    }

    /**
     * ImageEditorPresenter stores the id from start and uses it when publishing, so start must
     * come before uploadImages.
     */
    public interface Presenter extends IPresenter<ImageEditorContract.View> {

        /**
         * 开始编辑，记录当前游戏
         *
         * @param gameId 游戏Id
         */
        void start(int gameId);

        /**
         * 上传选中的图片列表
         *
         * @param selectedImages 选中的图片列表数据
         */
        void uploadImages(List<GameImage> selectedImages);
    }

    /**
     * 图片删除动作监听器
     */
    public interface OnImageListener {

        /**
         * 删除图片
         *
         * @param model 当前删除的图片Model
         */
        void onImageDelete(GameImage model);
    }
}

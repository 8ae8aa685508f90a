package com.ct.rantu.game.image.domain;

import com.ct.rantu.business.modules.game.picture.entity.GameImage;
import com.ct.rantu.libraries.mvp.base.MvpModel;

import java.util.List;

import rx.Observable;

/**
 * Data source for a game's image album. Every call is scoped by gameId and identifies images by a
 * String id. Each returns an Observable whose threads the caller picks, as ImageEditorPresenter
 * does with its io and ui schedulers.
 */
public interface GameImageRepository extends MvpModel {
    /**
     * 获取当前游戏的相册列表
     *
     * @param gameId   游戏Id
     * @param page     第几页
     * @param pageSize 每页大小
     * @return 图片列表
     */
    Observable<List<GameImage>> getList(int gameId, int page, int pageSize);

    /**
     * 获取图片详情
     *
     * @param gameId  游戏Id
     * @param imageId 图片Id
     * @return 图片详情数据
     */
    Observable<GameImage> getDetail(int gameId, String imageId);

    /**
     * 批量发布图片
     *
     * @param gameId 游戏Id
     * @param images 图片列表
     * @return 图片列表
     */
    Observable<List<GameImage>> publish(int gameId, List<GameImage> images);

    /**
     * 给图片点赞/取消点赞
     *
     * @param gameId    游戏Id
     * @param imageId   图片Id
     * @param attitude  点赞操作
     * @return 点赞操作数据封装
     */
    Observable<Boolean> like(int gameId, String imageId, int attitude);

    /**
     * 查询用户对图片的点赞状态
     *
     * @param gameId    游戏Id
     * @param imageId   图片Id
     * @return 点赞状态数据封装
     */
    Observable<UserAttitude> getUserAttitude(int gameId, String imageId);

    /**
     * 删除图片
     *
     * @param gameId  游戏Id
     * @param imageId 图片Id
     * @return 删除操作数据封装
     */
    Observable<Boolean> delete(int gameId, String imageId);
}

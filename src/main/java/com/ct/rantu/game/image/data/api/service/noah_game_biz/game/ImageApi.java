/*
 * Singleton holder of an ImageService proxy, created once through the Maso service factory.
 */
package com.ct.rantu.game.image.data.api.service.noah_game_biz.game;

import cn.brivovia.maso.base.client.MasoClient;

/**
 * 游戏图片 Api
 */
public enum ImageApi {
    INSTANCE;

    public ImageService service = (ImageService) MasoClient.INSTANCE.serviceFactory.create(ImageService.class);
}

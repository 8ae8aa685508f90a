/*
 * Ends the publish chain by ignoring the add response and emitting the same list instance that was
 * passed to GameImageRepositoryImpl.publish, including null when null was passed.
 */
package com.ct.rantu.game.image.data;

import com.ct.rantu.business.modules.game.picture.entity.GameImage;
import com.ct.rantu.game.image.data.api.model.noah_game_biz.game.image.AddResponse;

import java.util.List;

import rx.functions.Func1;

final class PublishResultMapper implements Func1<AddResponse, List<GameImage>> {
    final List<GameImage> images;
    final GameImageRepositoryImpl repository;

    PublishResultMapper(GameImageRepositoryImpl gameImageRepositoryImpl, List<GameImage> images) {
        this.repository = gameImageRepositoryImpl;
        this.images = images;
    }

    public final List<GameImage> call(AddResponse addResponse) {
        return this.images;
    }
}

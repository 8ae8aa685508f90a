/*
 * Turns the like call's response into the Boolean that GameImageRepositoryImpl.like emits; every
 * response yields true, and none of its fields are read.
 */
package com.ct.rantu.game.image.data;

import com.ct.rantu.game.image.data.api.model.noah_game_biz.game.image.LikeResponse;

import rx.functions.Func1;

final class LikeResultMapper implements Func1<LikeResponse, Boolean> {
    final GameImageRepositoryImpl repository;

    LikeResultMapper(GameImageRepositoryImpl gameImageRepositoryImpl) {
        this.repository = gameImageRepositoryImpl;
    }

    public final Boolean call(LikeResponse likeResponse) {
        return true;
    }
}

/*
 * Maps the response of the image delete call to the Boolean that GameImageRepositoryImpl.delete
 * emits; call returns true for every response and reads none of its fields.
 */
package com.ct.rantu.game.image.data;

import com.ct.rantu.game.image.data.api.model.noah_game_biz.game.image.DeleteResponse;

import rx.functions.Func1;

final class DeleteResultMapper implements Func1<DeleteResponse, Boolean> {
    final GameImageRepositoryImpl repository;

    DeleteResultMapper(GameImageRepositoryImpl gameImageRepositoryImpl) {
        this.repository = gameImageRepositoryImpl;
    }

    public final Boolean call(DeleteResponse deleteResponse) {
        return true;
    }
}

/*
 * Pulls the images list out of a list response as the first map step of getList. result and data
 * are dereferenced without checks, and the list is returned as is.
 */
package com.ct.rantu.game.image.data;

import com.ct.rantu.game.image.data.api.model.noah_game_biz.game.image.ListResponse;

import java.util.List;

import rx.functions.Func1;

final class ListResponseExtractor implements Func1<ListResponse, List<ListResponse.ResponseDataImages>> {
    final GameImageRepositoryImpl repository;

    ListResponseExtractor(GameImageRepositoryImpl gameImageRepositoryImpl) {
        this.repository = gameImageRepositoryImpl;
    }

    public final List<ListResponse.ResponseDataImages> call(ListResponse listResponse) {
        return listResponse.result.data.images;
    }
}

/*
 * Fans response images out through ListItemMapper and collects the resulting GameImages into one
 * list; it also carries the gameId that ImageZipper reads.
 */
package com.ct.rantu.game.image.data;

import com.ct.rantu.business.modules.game.picture.entity.GameImage;
import com.ct.rantu.game.image.data.api.model.noah_game_biz.game.image.ListResponse;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

final class ListMapper implements Func1<List<ListResponse.ResponseDataImages>, Observable<List<GameImage>>> {
    final int gameId;
    final GameImageRepositoryImpl repository;

    public final Observable<List<GameImage>> call(List<ListResponse.ResponseDataImages> list) {
        // flatMap merges inner results as they arrive, so output order can differ from input
        // order. toList emits once, and an empty input gives an empty list.
        return Observable.from(list).flatMap(new ListItemMapper(this)).toList();
    }

    ListMapper(GameImageRepositoryImpl gameImageRepositoryImpl, int gameId) {
        this.repository = gameImageRepositoryImpl;
        this.gameId = gameId;
    }
}

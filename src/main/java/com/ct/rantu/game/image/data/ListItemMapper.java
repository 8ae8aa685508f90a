/*
 * Turns one image from the list response into an Observable of one GameImage. It zips the image
 * with the uploader's UserDetail, looked up by ucid in UserProfileModel's cache.
 */
package com.ct.rantu.game.image.data;

import com.ct.rantu.business.modules.game.picture.entity.GameImage;
import com.ct.rantu.business.modules.user.ModuleManager;
import com.ct.rantu.business.modules.user.model.UserProfileModel;
import com.ct.rantu.game.image.data.api.model.noah_game_biz.game.image.ListResponse;

import rx.Observable;
import rx.functions.Func1;

final class ListItemMapper implements Func1<ListResponse.ResponseDataImages, Observable<GameImage>> {
    final ListMapper parent;

    public final Observable<GameImage> call(ListResponse.ResponseDataImages responseDataImages) {
        // zip emits as many items as its shortest source, so at most one GameImage comes out, and
        // none if the cache Observable completes empty.
        return Observable.zip(Observable.just(responseDataImages), ModuleManager.getModel(UserProfileModel.class).getUserDetailCache(responseDataImages.ucid), new ImageZipper(this));
    }

    ListItemMapper(ListMapper listMapper) {
        this.parent = listMapper;
    }
}

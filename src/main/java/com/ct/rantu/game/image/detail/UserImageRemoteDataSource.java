/*
 * Supplies pages of one user's images for one game to GameImagePager. Each get fills a
 * GetUserImageListRequest with the stored game id and ucid plus the requested page number and
 * size. It sends the request through UserImageApi and maps the response to GameImage lists with a
 * GameImageListMapper built on the presenter's userImageSource.
 */
package com.ct.rantu.game.image.detail;

import com.ct.rantu.business.modules.game.picture.entity.GameImage;
import com.ct.rantu.game.image.data.GameImagePager;
import com.ct.rantu.game.image.data.api.model.noah_game_biz.userImage.GetUserImageListRequest;
import com.ct.rantu.game.image.data.api.service.noah_game_biz.UserImageApi;
import com.ct.rantu.game.image.userimage.model.GameImageListMapper;
import com.ct.rantu.game.image.userimage.model.UserImageModel;
import com.ct.rantu.libraries.maso.MasoCallAdapter;
import com.ct.rantu.libraries.mvp.base.list.ListPageParams;

import java.util.List;

import rx.Observable;

final class UserImageRemoteDataSource implements GameImagePager.RemoteDataSource {
    final GameImageDetailPresenter owner;
    final long ucid;
    final int gameId;

    UserImageRemoteDataSource(GameImageDetailPresenter owner, long ucid, int gameId) {
        this.owner = owner;
        this.ucid = ucid;
        this.gameId = gameId;
    }

    @Override
    public final Observable<List<GameImage>> get(ListPageParams param) {
        // Read from the owner on every call, so the mapper uses whatever userImageSource holds
        // when the page is requested.
        UserImageModel model = owner.userImageSource;
        UserImageApi api = UserImageApi.INSTANCE;
        GetUserImageListRequest request = new GetUserImageListRequest();
        request.data.gameId = gameId;
        request.data.ucid = ucid;
        request.data.page.page = param.page;
        request.data.page.size = param.pageSize;
        // The API call is wrapped as an Observable in DEFAULT mode, and the mapper then turns each
        // response into a GameImage list.
        return MasoCallAdapter.toObservable(api.service.getUserImageList(request), MasoCallAdapter.Mode.DEFAULT)
                .map(new GameImageListMapper(model));
    }
}

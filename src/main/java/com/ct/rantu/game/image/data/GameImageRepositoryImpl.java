/*
 * Serves game images through the service on ImageApi.INSTANCE. Each remote method fills the data
 * block of a request object and wraps the service result with MasoObservables.toObservable. It
 * then maps the response with one of the mapper classes in this package and moves subscription
 * onto the io scheduler from SchedulerProvider. getList has the longest chain:
 * ListResponseExtractor pulls out the image list, ListMapper fans it out per item, and
 * ListItemMapper pairs each item with a cached user detail before everything is collected into a
 * list again. getUserAttitude sends no request.
 */
package com.ct.rantu.game.image.data;

import com.ct.rantu.business.modules.account.RTLogin;
import com.ct.rantu.business.modules.game.picture.entity.GameImage;
import com.ct.rantu.business.util.schedulers.SchedulerProvider;
import com.ct.rantu.game.image.data.api.model.noah_game_biz.game.image.AddRequest;
import com.ct.rantu.game.image.data.api.model.noah_game_biz.game.image.DeleteRequest;
import com.ct.rantu.game.image.data.api.model.noah_game_biz.game.image.GetDetailRequest;
import com.ct.rantu.game.image.data.api.model.noah_game_biz.game.image.LikeRequest;
import com.ct.rantu.game.image.data.api.model.noah_game_biz.game.image.ListRequest;
import com.ct.rantu.game.image.data.api.service.noah_game_biz.game.ImageApi;
import com.ct.rantu.game.image.domain.GameImageRepository;
import com.ct.rantu.game.image.domain.UserAttitude;
import com.ct.rantu.libraries.maso.MasoObservables;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public final class GameImageRepositoryImpl implements GameImageRepository {
    public GameImageRepositoryImpl() {
    }

    @Override
    public final Observable<List<GameImage>> getList(int gameId, int page, int size) {
        ImageApi api = ImageApi.INSTANCE;
        ListRequest request = new ListRequest();
        request.data.gameId = gameId;
        request.data.page.page = page;
        request.data.page.size = size;
        // map extracts the raw image list, then flatMap replaces it with the Observable of
        // GameImages that ListMapper builds. gameId is handed to ListMapper because each mapped
        // image takes its gameId from there.
        return MasoObservables.toObservable(api.service.list(request)).map(new ListResponseExtractor(this)).flatMap(new ListMapper(this, gameId)).subscribeOn(SchedulerProvider.getInstance().io());
    }

    @Override
    public final Observable<GameImage> getDetail(int gameId, String imageId) {
        ImageApi api = ImageApi.INSTANCE;
        GetDetailRequest request = new GetDetailRequest();
        request.data.gameId = gameId;
        request.data.imageId = imageId;
        return MasoObservables.toObservable(api.service.getDetail(request)).map(new DetailMapper(this)).subscribeOn(SchedulerProvider.getInstance().io());
    }

    @Override
    public final Observable<UserAttitude> getUserAttitude(int gameId, String imageId) {
        // The result is assembled locally from the user id in RTLogin, the given imageId, and an
        // attitude from Math.random scaled to 0..9 and taken mod 2. For example, 0.37 gives 3 and
        // so 1.
        UserAttitude userAttitude = new UserAttitude();
        userAttitude.userId = RTLogin.getUserId();
        userAttitude.imageId = imageId;
        // attitude is 0 or 1 at random
        userAttitude.attitude = (int) (Math.random() * 10.0d) % 2;
        return Observable.just(userAttitude);
    }

    @Override
    public final Observable<Boolean> like(int gameId, String imageId, int likeType) {
        ImageApi api = ImageApi.INSTANCE;
        LikeRequest request = new LikeRequest();
        request.data.gameId = gameId;
        request.data.imageId = imageId;
        request.data.likeType = likeType;
        return MasoObservables.toObservable(api.service.like(request)).map(new LikeResultMapper(this)).subscribeOn(SchedulerProvider.getInstance().io());
    }

    @Override
    public final Observable<Boolean> delete(int gameId, String imageId) {
        ImageApi api = ImageApi.INSTANCE;
        DeleteRequest request = new DeleteRequest();
        request.data.gameId = gameId;
        request.data.imageId = imageId;
        return MasoObservables.toObservable(api.service.delete(request)).map(new DeleteResultMapper(this)).subscribeOn(SchedulerProvider.getInstance().io());
    }

    @Override
    public final Observable<List<GameImage>> publish(int gameId, List<GameImage> list) {
        ImageApi api = ImageApi.INSTANCE;
        List<AddRequest.RequestImagelist> imageList;
        // A null list is sent as a null imageList rather than an empty one.
        if (list == null) {
            imageList = null;
        } else {
            imageList = new ArrayList<>();
            for (GameImage image : list) {
                AddRequest.RequestImagelist item = new AddRequest.RequestImagelist();
                item.description = image.description;
                // Only description, width, height and url are sent for each image.
                item.width = image.width;
                item.height = image.height;
                item.url = image.url;
                imageList.add(item);
            }
        }
        AddRequest request = new AddRequest();
        request.data.gameId = gameId;
        request.data.imageList = imageList;
        // PublishResultMapper emits the caller's own list, not images read from the add response,
        // so the emitted images hold only what the caller set.
        return MasoObservables.toObservable(api.service.add(request)).map(new PublishResultMapper(this, list)).subscribeOn(SchedulerProvider.getInstance().io());
    }
}

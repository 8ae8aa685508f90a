/*
 * Drives the detail page for one game's image list. start records gameId and the data source's
 * images, shows them, plays the enter animation and loads the detail for the selected index.
 * Detail, vote and delete requests go through the repository, are observed on the UI scheduler,
 * and land in DetailSubscriber, VoteSubscriber or DeleteSubscriber, which reach back through the
 * view field. initModel must run before any of these calls, because repository is created there.
 */
package com.ct.rantu.game.image.detail;

import android.support.annotation.Nullable;

import cn.brivovia.genericframework.basic.FrameworkFacade;
import cn.brivovia.genericframework.basic.Notification;
import cn.brivovia.genericframework.tools.BundleBuilder;

import com.norrirel.uikit.widget.switchlayout.AnimInfo;
import com.ct.rantu.business.modules.game.picture.entity.GameImage;
import com.ct.rantu.business.util.schedulers.SchedulerProvider;
import com.ct.rantu.business.widget.comment.adapter.CommentAccountHelper;
import com.ct.rantu.game.image.data.GameImageDataSource;
import com.ct.rantu.game.image.data.GameImagePager;
import com.ct.rantu.game.image.data.GameImageRepositoryImpl;
import com.ct.rantu.game.image.domain.GameImageRepository;
import com.ct.rantu.game.image.userimage.model.UserImageModel;
import com.ct.rantu.libraries.mvp.base.BaseMvpPresenter;

import java.util.List;

/**
 * 游戏图片详情页 Presenter
 *
 */
public final class GameImageDetailPresenter extends BaseMvpPresenter<GameImageDetailContract.View, GameImageRepository>
        implements GameImageDetailContract.Presenter {

    /**
     * Created in initModel and null until it runs.
     */
    private GameImageRepository repository;
    /**
     * This is the same list object as the data source's items, so edits made by the subscribers
     * show up there too.
     */
    private List<GameImage> images;
    /**
     * Set by start and sent with every repository call.
     */
    private int gameId;
    UserImageModel userImageSource;

    public final void initModel() {
        repository = new GameImageRepositoryImpl();
        userImageSource = new UserImageModel();
    }

    @Override
    public final void start(int gameId, @Nullable GameImageDataSource dataSource, int index, @Nullable AnimInfo animInfo) {
        this.gameId = gameId;
        images = dataSource.items;
        view.showGameImages(images, index);
        view.playEnterAnimation(animInfo);

        // An empty or missing list stops here, after the gallery and animation have already been
        // set up.
        if (images == null || images.isEmpty()) {
            return;
        } else {
            loadGameImageDetail(index);
        }
    }

    @Override
    public final void loadGameImageDetail(int index) {
        view.getGameImageView().hide();
        // Out-of-range indexes return here with the panel left hidden; for example, index 5 in a
        // list of 5.
        if (images == null || images.isEmpty() || index < 0 || index >= images.size()) {
            return;
        }
        if (index < 0) {
            index = 0;
        }
        if (index >= images.size()) {
            index = images.size() - 1;
        }
        final GameImage image = images.get(index);
        // The panel is filled with the cached image first but stays hidden until DetailSubscriber
        // shows it after merging the fetched detail.
        view.getGameImageView().update(image);
        repository.getDetail(gameId, image.imageId).observeOn(SchedulerProvider.getInstance().ui())
                .subscribe(new DetailSubscriber(this, image));
    }

    @Override
    public final void voteGameImage(int voteType, GameImage image) {
        repository.like(gameId, image.imageId, voteType).observeOn(SchedulerProvider.getInstance().ui())
                .subscribe(new VoteSubscriber(this, image, voteType));
    }

    @Override
    public final void deleteGameImage(GameImage image) {
        repository.delete(gameId, image.imageId).observeOn(SchedulerProvider.getInstance().ui())
                .subscribe(new DeleteSubscriber(this, image));
    }

    @Override
    public final void notifyImageRemove(GameImage image) {
        BundleBuilder builder = new BundleBuilder()
                .put("game_img", image);
        // Listeners of the "game_image_remove" notification find the image under the "game_img"
        // key.
        FrameworkFacade.getInstance().getEnvironment().sendNotification(Notification.create("game_image_remove", builder.bundle));
    }

    @Override
    public final void saveGameImage(List<String> gameImages) {
        // Saving waits for the storage permission; the URL list travels with
        // SaveImagePermissionCallback.
        view.requestWriteExternalStoragePermission(new SaveImagePermissionCallback(this, gameImages));
    }

    @Override
    public final void toggleUserHome(GameImage userImage) {
        // Images without userDetail do nothing when tapped.
        if (userImage.userDetail != null) {
            CommentAccountHelper.gotoUserHome(userImage.userDetail.getUid());
        }
    }

    @Override
    public final GameImageDataSource generateImgDataSource(long ucid, int gameId, List<GameImage> gameImgs) {
        GameImageDataSource imgSource = new GameImageDataSource(gameImgs);
        // ucid and gameId are bound into UserImageRemoteDataSource, which the GameImagePager wraps
        // as the data source's selectChangeListener.
        imgSource.selectChangeListener = new GameImagePager(imgSource, new UserImageRemoteDataSource(this, ucid, gameId));
        return imgSource;
    }
}

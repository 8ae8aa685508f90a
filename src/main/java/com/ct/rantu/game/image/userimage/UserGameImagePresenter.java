/*
 * Drives a paged list of a user's images grouped into PictureGroup rows. initModel creates the
 * paged and summary models, and attachView then binds the view to the paged list's data and
 * registers for "game_image_remove" notifications, which onDestroyed unregisters. refresh shows a
 * loading indicator and calls loadFirst, whose result goes to LoadFirstSubscriber; loadNext
 * fetches further pages through LoadNextSubscriber, and both write back into pagedList and the
 * view. The order of calls matters: initModel must run before attachView, and bindUserId should
 * run before any load, because every request reads userId.
 */
package com.ct.rantu.game.image.userimage;

import android.support.annotation.CallSuper;
import android.text.TextUtils;

import cn.brivovia.genericframework.basic.FrameworkFacade;
import cn.brivovia.genericframework.basic.INotify;
import cn.brivovia.genericframework.basic.Notification;

import com.norrirel.adapter.model.TypeEntry;
import com.norrirel.adapter.model.TypeItem;
import com.norrirel.mvp.core.IView;
import com.ct.rantu.business.modules.game.picture.entity.GameImage;
import com.ct.rantu.business.util.schedulers.SchedulerProvider;
import com.ct.rantu.game.image.PictureLabelUtil;
import com.ct.rantu.game.image.data.api.service.noah_game_biz.UserImageApi;
import com.ct.rantu.game.image.userimage.model.SummaryConcatMapper;
import com.ct.rantu.game.image.userimage.model.SummaryResponseMapper;
import com.ct.rantu.game.image.userimage.model.UserImageSummaryModel;
import com.ct.rantu.game.image.userimage.group.PictureGroup;
import com.ct.rantu.libraries.maso.MasoCallAdapter;
import com.ct.rantu.libraries.mvp.base.BaseMvpPresenter;
import com.ct.rantu.libraries.mvp.base.list.ImageListModel;
import com.ct.rantu.libraries.mvp.base.list.ListPageParams;
import com.ct.rantu.libraries.mvp.base.list.PagedListModel;

import java.util.List;

import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * 用户游戏图片列表
 */
public final class UserGameImagePresenter extends BaseMvpPresenter<UserGameImageContract.View, UserImageSummaryModel> implements UserGameImageContract.Presenter {
    /**
     * Stays 0 until bindUserId is called; every summary request sends this value.
     */
    private long userId;
    private final ImageRemoveListener removeListener;
    /**
     * Package-private so that the two subscribers in this package can read and update it directly.
     */
    PagedListModel pagedList;
    private UserImageSummaryModel summaryModel;

    public UserGameImagePresenter() {
        // A single listener instance is created, so the same object that attachView registers can
        // later be unregistered.
        removeListener = new ImageRemoveListener();
    }

    @Override
    public final void attachView(final IView iView) {
        // The view binds to pagedList.dataList, so initModel must have run first.
        super.attachView((UserGameImageContract.View) iView);
        view.bindModelToListView(pagedList.dataList);
        // The notification id must match the one used in onDestroyed and checked in onNotify.
        FrameworkFacade.getInstance().getEnvironment().registerNotification("game_image_remove", removeListener);
    }

    @Override
    public final void bindUserId(final long id) {
        userId = id;
    }

    @Override
    public final long getUserId() {
        return userId;
    }

    @CallSuper
    public final void initModel() {
        // Calling initModel again replaces both models, so pages loaded earlier are no longer
        // referenced here.
        this.pagedList = new PagedListModel();
        this.summaryModel = new UserImageSummaryModel();
    }

    @Override
    public final void onDestroyed() {
        super.onDestroyed();
        FrameworkFacade.getInstance().getEnvironment().unregisterNotification("game_image_remove", removeListener);
    }

    @Override
    public final void refresh(final boolean isSteep) {
        // isSteep chooses between a refresh indicator over the current content and a full loading
        // screen; both paths then load the first page.
        if (isSteep) {
            view.showRefreshingStatus();
        } else {
            view.showLoadingState();
        }

        loadFirst();
    }

    @Override
    public final void loadFirst() {
        final ListPageParams params = pagedList.firstPageParams;

        // The first page always requests page 1 with firstPageParams.pageSize. MasoCallAdapter.con
        // wraps the reply in a ConcatResponse, which SummaryConcatMapper turns into groups, and
        // results arrive on the UI scheduler so the subscriber can touch the view.
        final Observable<List<PictureGroup>> observable = MasoCallAdapter.con(UserImageApi.INSTANCE.loadUserImageSummary(userId, 1, params.pageSize)).map(new SummaryConcatMapper(summaryModel)).subscribeOn(Schedulers.io()).observeOn(SchedulerProvider.getInstance().ui()).subscribeOn(SchedulerProvider.getInstance().io());
        observable.subscribe(new LoadFirstSubscriber(this));
    }

    @Override
    public final void loadNext() {
        final ListPageParams params = pagedList.nextPageParams;

        // The page number and size are read from nextPageParams at call time. The request goes
        // through LOAD_MORE mode and is mapped by SummaryResponseMapper, and results are delivered
        // on the UI scheduler.
        final Observable<List<PictureGroup>> observable = MasoCallAdapter.request(UserImageApi.INSTANCE.loadUserImageSummary(userId, params.page, params.pageSize), MasoCallAdapter.RequestMode.LOAD_MORE).map(new SummaryResponseMapper(summaryModel)).observeOn(SchedulerProvider.getInstance().ui()).subscribeOn(SchedulerProvider.getInstance().io());
        observable.subscribe(new LoadNextSubscriber(this));
    }

    /**
     * Keeps loaded groups in step when an image is removed elsewhere, editing the rows the view is
     * already bound to.
     */
    private final class ImageRemoveListener implements INotify {
        private ImageRemoveListener() {
        }

        @Override
        public final void onNotify(final Notification notification) {
            // Notifications with any other id are ignored.
            if ("game_image_remove".equals(notification.mId)) {

                final GameImage gameImage = notification.bundleData.getParcelable("game_img");
                // A missing parcel or an empty image id ends handling without changing the list.
                if (gameImage == null) return;

                final String imageId = gameImage.imageId;
                if (TextUtils.isEmpty(imageId)) return;

                final ImageListModel listModel = pagedList.getListModel();
                int count = listModel.getCount();
                // This is a linear scan; only TypeEntry rows whose data is a PictureGroup are
                // searched for the image id.
                for (int i = 0; i < count; ++i) {
                    final TypeItem item = (TypeItem) listModel.getItem(i);
                    if (item instanceof TypeEntry) {
                        if (((TypeEntry) item).data instanceof PictureGroup) {
                            final PictureGroup pictureGroup = (PictureGroup) ((TypeEntry) item).data;
                            int size = pictureGroup.images.size();

                            for (int j = 0; j < size; ++j) {
                                GameImage image = pictureGroup.images.get(j).gameImage;

                                if (imageId.equals(image.imageId)) {
                                    // Only the first image with a matching id is removed.
                                    pictureGroup.images.remove(j);

                                    // If a group loses its last image, the whole row goes.
                                    // Otherwise imageCount drops by one (3 becomes 2),
                                    // expandSelection is applied again to the shortened list, and
                                    // observers are notified.
                                    if (pictureGroup.images.size() == 0) {
                                        listModel.remove(item);
                                    } else {
                                        --pictureGroup.imageCount;
                                        pictureGroup.images = PictureLabelUtil.expandSelection(pictureGroup.images);
                                        listModel.dataObservable.notifyChanged();
                                    }

                                    // Returning here ends both loops right after the edit, so the
                                    // changed list and its stale size are never iterated again.
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

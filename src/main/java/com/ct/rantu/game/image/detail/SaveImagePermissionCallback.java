/*
 * Handles the result of the storage permission request for a save. On success it takes the first
 * candidate path already in the image loader's disk cache and builds an Observable that saves that
 * file on the io scheduler, or one that reports the image as missing. SaveImageSubscriber receives
 * the result on the ui scheduler. On failure it shows a failure tip through the presenter's view.
 */
package com.ct.rantu.game.image.detail;

import android.content.Context;

import com.vellatia.commonlibrary.context.AppContext;
import com.ct.rantu.business.util.schedulers.SchedulerProvider;
import com.ct.rantu.game.image.data.ImageMissingErrorSubscriber;
import com.ct.rantu.game.image.data.ImageMissingSubscriber;
import com.ct.rantu.game.image.data.ImageSaveSubscriber;
import com.ct.rantu.game.image.data.ImageSaveTarget;
import com.alralix.core.ImageLoaderManager;

import java.io.File;
import java.util.Iterator;
import java.util.List;

import rx.Observable;

final class SaveImagePermissionCallback implements GameImageDetailContract.RequestPermissionCallback {
    final GameImageDetailPresenter presenter;
    final List imagePaths;

    SaveImagePermissionCallback(GameImageDetailPresenter presenter, List imagePaths) {
        this.presenter = presenter;
        this.imagePaths = imagePaths;
    }

    @Override
    public final void onSuccess() {
        ImageSaveTarget target = new ImageSaveTarget();
        List imagePaths = this.imagePaths;
        Context context = AppContext.getInstance().getContext();
        Observable observable;
        // A null or empty path list goes to ImageMissingSubscriber. This differs from
        // ImageMissingErrorSubscriber, which is used when paths exist but none is cached.
        if ((imagePaths == null) || (imagePaths.size() == 0)) {
            observable = Observable.create(new ImageMissingSubscriber(target));
        } else {
            Iterator iterator = imagePaths.iterator();
            // 使用第一张已存在磁盘缓存的图片进行保存
            do {
                if (!iterator.hasNext()) {
                    observable = Observable.create(new ImageMissingErrorSubscriber(target));
                    break;
                }

                String path = (String) iterator.next();
                File imageFile = null;
                if ((path != null) && (imageFile = ImageLoaderManager.getInstance().getDiskCacheFile(path)) != null) {
                    // imageFile is already non-null here, so this branch runs only when context is
                    // null. It emits a single null item instead of saving.
                    if ((context == null) || (imageFile == null)) {
                        observable = Observable.just(null);
                        break;
                    } else {
                        // Only the save work is moved to io. The missing-image observables have no
                        // subscribeOn and run on the subscribing thread.
                        observable = Observable.create(new ImageSaveSubscriber(target, imageFile, context))
                                .subscribeOn(SchedulerProvider.getInstance().io());
                        break;
                    }
                }
            } while (true);
        }
        // Every branch assigns observable before this line, so the subscriber always gets an
        // outcome on the ui scheduler.
        observable.observeOn(SchedulerProvider.getInstance().ui()).subscribe(new SaveImageSubscriber(this));
    }

    @Override
    public final void onFailure() {
        presenter.view.showSaveImageTips(false, "没有访问SD卡的权限，无法保存图片");
    }
}

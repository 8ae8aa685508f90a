/*
 * Watches the whole upload stream. Lists passed to onNext are ignored, and only completion acts:
 * it broadcasts the images list given at construction and tells the view the upload succeeded. On
 * error the view shows a readable message instead, and no notification is sent.
 */
package com.ct.rantu.game.image.editor;

import cn.brivovia.genericframework.basic.FrameworkFacade;
import cn.brivovia.genericframework.basic.Notification;
import cn.brivovia.genericframework.tools.BundleBuilder;

import com.ct.rantu.business.error.ErrorMessages;
import com.ct.rantu.business.modules.game.picture.entity.GameImage;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;

final class UploadResultObserver implements Observer<List<GameImage>> {
    final List images;
    final ImageEditorPresenter presenter;

    UploadResultObserver(ImageEditorPresenter imageEditorPresenter, List images) {
        this.presenter = imageEditorPresenter;
        this.images = images;
    }

    @Override
    public final void onNext(List<GameImage> list) {
    }

    @Override
    public final void onCompleted() {
        // Sends the game_image_upload notification with the constructor's list under game_imgs,
        // not with any value from onNext. The cast means that list must be an ArrayList, or a
        // ClassCastException is thrown. The notification goes out before the view changes.
        FrameworkFacade.getInstance().getEnvironment().sendNotification(Notification.create("game_image_upload", new BundleBuilder().putParcelableArrayList("game_imgs", (ArrayList) this.images).bundle));
        this.presenter.view.showUploadSuccess();
    }

    @Override
    public final void onError(Throwable th) {
        this.presenter.view.showUploadError(ErrorMessages.getMessage(th));
    }
}

/*
 * Receives the Boolean result of a delete request, observed on the UI scheduler, and updates the
 * detail page. The panel always shows the outcome. On success the page closes, a removal notice
 * with a copy of the image is broadcast, and a toast appears. Errors are only logged.
 */
package com.ct.rantu.game.image.detail;

import com.ct.rantu.business.log.ErrorLogger;
import com.ct.rantu.business.modules.game.picture.entity.GameImage;

import rx.Subscriber;

final class DeleteSubscriber extends Subscriber<Boolean> {
    final GameImageDetailPresenter presenter;
    final GameImage image;

    DeleteSubscriber(GameImageDetailPresenter gameImageDetailPresenter, GameImage gameImage) {
        this.presenter = gameImageDetailPresenter;
        this.image = gameImage;
    }

    @Override
    public final void onCompleted() {

    }

    @Override
    public final void onError(Throwable e) {
        ErrorLogger.log(e);
    }

    @Override
    public final void onNext(Boolean t) {
        boolean deleteResult = t.booleanValue();
        presenter.view.getGameImageView().showDeleteTips(deleteResult);
        if (deleteResult) {
            presenter.view.exit(0f, 0f);
            presenter.notifyImageRemove(GameImage.copyOf(image));
            presenter.view.showToast("删除成功");
        }

    }
}

/*
 * Reports a save outcome through the presenter's view. Each emitted message becomes a success tip,
 * an error becomes a failure tip with its mapped text, and completion shows nothing.
 */
package com.ct.rantu.game.image.detail;

import com.ct.rantu.business.error.ErrorMessages;

import rx.Subscriber;

final class SaveImageSubscriber extends Subscriber<String> {
    final SaveImagePermissionCallback callback;

    SaveImageSubscriber(SaveImagePermissionCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onCompleted() {
    }

    @Override
    public final void onError(Throwable throwable) {
        callback.presenter.view.showSaveImageTips(false, ErrorMessages.getMessage(throwable));
    }

    @Override
    public final void onNext(String message) {
        callback.presenter.view.showSaveImageTips(true, message);
    }
}

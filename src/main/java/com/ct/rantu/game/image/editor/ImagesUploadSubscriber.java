/*
 * Receives the uploaded image list from an RxJava stream and passes it to the presenter's
 * publishImages, while failures go to the view through showUploadError. A completed stream
 * triggers no further call here.
 */
package com.ct.rantu.game.image.editor;

import com.ct.rantu.business.error.ErrorMessages;
import com.ct.rantu.business.modules.game.picture.entity.GameImage;

import java.util.List;

import rx.Subscriber;

final class ImagesUploadSubscriber extends Subscriber<List<GameImage>> {
    final ImageEditorPresenter presenter;

    ImagesUploadSubscriber(ImageEditorPresenter imageEditorPresenter) {
        this.presenter = imageEditorPresenter;
    }

    @Override
    public final void onNext(List<GameImage> list) {
        // Runs once for each list the stream emits, and the presenter's publishImages decides what
        // follows.
        this.presenter.publishImages(list);
    }

    @Override
    public final void onCompleted() {
    }

    /**
     * Upload errors reach the view as a readable message from ErrorMessages.
     */
    @Override
    public final void onError(Throwable th) {
        this.presenter.view.showUploadError(ErrorMessages.getMessage(th));
    }
}

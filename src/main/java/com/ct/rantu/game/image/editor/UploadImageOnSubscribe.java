/*
 * Defers one file upload until subscription. Each subscribe starts presenter.uploadFile with the
 * source image's url and a new UploadImageCallback that reports to that subscriber. Every callback
 * created here shares the same resultImage object, so subscribing twice writes both outcomes into
 * one object.
 */
package com.ct.rantu.game.image.editor;

import com.ct.rantu.business.modules.game.picture.entity.GameImage;

import rx.Observable;
import rx.Subscriber;

final class UploadImageOnSubscribe implements Observable.OnSubscribe<GameImage> {
    final GameImage image;
    final GameImage resultImage;
    final ImageEditorPresenter presenter;

    UploadImageOnSubscribe(ImageEditorPresenter imageEditorPresenter, GameImage image, GameImage resultImage) {
        this.presenter = imageEditorPresenter;
        this.image = image;
        this.resultImage = resultImage;
    }

    @Override
    public final void call(Subscriber<? super GameImage> subscriber) {
        this.presenter.uploadFile(this.image.url, new UploadImageCallback(this, subscriber));
    }
}

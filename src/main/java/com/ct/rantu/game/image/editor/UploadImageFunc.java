/*
 * An RxJava Func1 that maps each GameImage to the Observable returned by the presenter's
 * uploadImage, so every image becomes its own upload stream.
 */
package com.ct.rantu.game.image.editor;

import com.ct.rantu.business.modules.game.picture.entity.GameImage;

import rx.Observable;
import rx.functions.Func1;

final class UploadImageFunc implements Func1<GameImage, Observable<GameImage>> {
    final ImageEditorPresenter presenter;

    UploadImageFunc(ImageEditorPresenter imageEditorPresenter) {
        this.presenter = imageEditorPresenter;
    }

    @Override
    public final Observable<GameImage> call(GameImage gameImage) {
        return this.presenter.uploadImage(gameImage);
    }
}

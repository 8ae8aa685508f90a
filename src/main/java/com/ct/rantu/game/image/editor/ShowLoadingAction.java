/*
 * An RxJava Action0 that puts the presenter's view into its upload-loading state whenever the
 * stream holding it calls it.
 */
package com.ct.rantu.game.image.editor;

import rx.functions.Action0;

final class ShowLoadingAction implements Action0 {
    final ImageEditorPresenter presenter;

    ShowLoadingAction(ImageEditorPresenter imageEditorPresenter) {
        this.presenter = imageEditorPresenter;
    }

    @Override
    public final void call() {
        this.presenter.view.showUploadLoading();
    }
}

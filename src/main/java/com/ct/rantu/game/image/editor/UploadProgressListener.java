/*
 * Implements the uploader's progress callback for the image editor and receives the progress as an
 * int percent on each update.
 */
package com.ct.rantu.game.image.editor;

import com.ct.rantu.libraries.upload.uploader.UploadProgressCallback;

final class UploadProgressListener implements UploadProgressCallback {
    final ImageEditorPresenter presenter;

    UploadProgressListener(ImageEditorPresenter imageEditorPresenter) {
        this.presenter = imageEditorPresenter;
    }

    public final void onProgressUpdate(int percent) {
    }
}

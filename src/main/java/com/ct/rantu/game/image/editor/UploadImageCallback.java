/*
 * Bridges the upload library's callback to an RxJava subscriber. A failure becomes a
 * BusinessException that carries the library's message and code. A success fills the result image
 * owned by the UploadImageOnSubscribe, emits it once and then completes. The callback writes into
 * that shared object and does not create its own.
 */
package com.ct.rantu.game.image.editor;

import com.ct.rantu.business.error.BusinessException;
import com.ct.rantu.libraries.upload.UploadCallback;
import com.ct.rantu.libraries.upload.UploadResult;
import com.ct.rantu.libraries.upload.UploadTask;

import rx.Subscriber;

final class UploadImageCallback implements UploadCallback {
    final UploadImageOnSubscribe subscribe;
    final Subscriber subscriber;

    UploadImageCallback(UploadImageOnSubscribe uploadImageOnSubscribe, Subscriber subscriber) {
        this.subscribe = uploadImageOnSubscribe;
        this.subscriber = subscriber;
    }

    @Override
    public final void onFailure(UploadTask task, int code, String message) {
        this.subscriber.onError(new BusinessException(message, code));
    }

    @Override
    public final void onSuccess(UploadTask task, UploadResult uploadResult) {
        try {
            // Width and height are read as strings from the task's extra params. A missing or
            // non-numeric value makes parseInt throw NumberFormatException, which is caught below.
            // By then the url has already been written into the result image.
            this.subscribe.resultImage.url = uploadResult.url;
            this.subscribe.resultImage.width = Integer.parseInt((String) task.extraParams.get("width"));
            this.subscribe.resultImage.height = Integer.parseInt((String) task.extraParams.get("height"));
            this.subscriber.onNext(this.subscribe.resultImage);
            this.subscriber.onCompleted();
        } catch (NumberFormatException e) {
            // The subscriber gets a generic BusinessException with code -1 instead of onNext, so
            // the partly filled image is never emitted.
            this.subscriber.onError(new BusinessException("上传失败", -1));
        }
    }
}

package com.ct.rantu.game.image.editor;

import com.ct.rantu.business.error.BusinessException;
import com.ct.rantu.libraries.upload.UploadCallback;
import com.ct.rantu.libraries.upload.UploadResult;
import com.ct.rantu.libraries.upload.UploadTask;

import rx.Subscriber;

/**
 * Turns the upload callback into one Rx result: the filled image then completion, or an error.
 */
final class UploadImageCallback implements UploadCallback {
    final UploadImageOnSubscribe subscribe;
    final Subscriber subscriber;

    UploadImageCallback(UploadImageOnSubscribe uploadImageOnSubscribe, Subscriber subscriber) {
        this.subscribe = uploadImageOnSubscribe;
        this.subscriber = subscriber;
    }

    @Override
    public final void onFailure(UploadTask task, int i, String str) {
        // The uploader's code and message travel in the BusinessException.
        this.subscriber.onError(new BusinessException(str, i));
    }

    @Override
    public final void onSuccess(UploadTask result, UploadResult uploadResult) {
        try {
            this.subscribe.resultImage.url = uploadResult.url;
            // A missing or non-numeric width or height throws NumberFormatException and ends in
            // error code -1.
            this.subscribe.resultImage.width = Integer.parseInt((String) result.extraParams.get("width"));
            this.subscribe.resultImage.height = Integer.parseInt((String) result.extraParams.get("height"));
            this.subscriber.onNext(this.subscribe.resultImage);
            this.subscriber.onCompleted();
        } catch (NumberFormatException e) {
            this.subscriber.onError(new BusinessException("上传失败", -1));
        }
    }
}

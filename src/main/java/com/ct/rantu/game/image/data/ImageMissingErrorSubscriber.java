/*
 * Emits an immediate error saying the save failed because the image does not exist, each time it
 * is subscribed; the stored target is not read.
 */
package com.ct.rantu.game.image.data;

import rx.Observable;
import rx.Subscriber;

public final class ImageMissingErrorSubscriber implements Observable.OnSubscribe<String> {
    final ImageSaveTarget target;

    public ImageMissingErrorSubscriber(ImageSaveTarget target) {
        this.target = target;
    }

    @Override
    public final void call(Subscriber<? super String> subscriber) {
        subscriber.onError(new Throwable("保存失败，图片不存在"));
    }
}

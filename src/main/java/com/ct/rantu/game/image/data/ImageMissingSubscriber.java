/*
 * Same behavior as the error variant: each subscription gets an immediate "save failed, image does
 * not exist" error; the target is stored but unused.
 */
package com.ct.rantu.game.image.data;

import rx.Observable;
import rx.Subscriber;

public final class ImageMissingSubscriber implements Observable.OnSubscribe<String> {
    @Override
    public final void call(Subscriber<? super String> subscriber) {
        subscriber.onError(new Throwable("保存失败，图片不存在"));
    }

    final ImageSaveTarget target;

    public ImageMissingSubscriber(ImageSaveTarget saveTarget) {
        this.target = saveTarget;
    }
}

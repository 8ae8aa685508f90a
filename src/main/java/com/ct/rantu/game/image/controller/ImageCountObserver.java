/*
 * Relays the user image count to the waiting result listener as an int under "game_img_count".
 */
package com.ct.rantu.game.image.controller;

import cn.brivovia.genericframework.basic.IResultListener;
import cn.brivovia.genericframework.tools.BundleBuilder;

import rx.Observer;

final class ImageCountObserver implements Observer<Integer> {
    final ImageController controller;
    final IResultListener listener;

    ImageCountObserver(ImageController controller, IResultListener listener) {
        this.controller = controller;
        this.listener = listener;
    }

    /**
     * Completion sends nothing; the listener hears only from onNext or onError.
     */
    @Override
    public final void onCompleted() {
    }

    @Override
    public final void onError(Throwable e) {
        // Failure is reported as a count of 0, so the listener cannot tell an error from a user
        // with no images.
        BundleBuilder result = new BundleBuilder();
        result.putInt("game_img_count", 0);
        this.listener.onResult(result.bundle);
    }

    @Override
    public final void onNext(Integer count) {
        BundleBuilder result = new BundleBuilder();
        // Each emitted count produces one result bundle.
        result.putInt("game_img_count", count);
        this.listener.onResult(result.bundle);
    }
}

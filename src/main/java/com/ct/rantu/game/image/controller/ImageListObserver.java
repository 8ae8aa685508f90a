/*
 * Turns the outcome of a game image page request into a result bundle: a success flag, plus the
 * image list when it succeeded.
 */
package com.ct.rantu.game.image.controller;

import cn.brivovia.genericframework.basic.IResultListener;
import cn.brivovia.genericframework.tools.BundleBuilder;

import com.ct.rantu.business.modules.game.picture.entity.GameImage;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;

final class ImageListObserver implements Observer<List<GameImage>> {
    final ImageController controller;
    final IResultListener listener;

    ImageListObserver(ImageController controller, IResultListener listener) {
        this.controller = controller;
        this.listener = listener;
    }

    @Override
    public final void onCompleted() {
    }

    @Override
    public final void onError(Throwable e) {
        // On failure only the false flag is sent; there is no list key, so a reader must check the
        // flag first.
        BundleBuilder result = new BundleBuilder();
        result.putBoolean("result_boolean", false);
        this.listener.onResult(result.bundle);
    }

    @Override
    public final void onNext(List<GameImage> gameImages) {
        BundleBuilder result = new BundleBuilder();
        result.putBoolean("result_boolean", true);
        // The images are copied into a new ArrayList before being stored, so later changes to the
        // emitted list do not reach the result.
        result.putArrayList("result_image_list", new ArrayList<>(gameImages));
        this.listener.onResult(result.bundle);
    }
}

/*
 * Passes each image request url, with the target width and height, to
 * ApolloHelper.getSizedImageUrl and requests whatever url it returns.
 */
package com.ct.rantu.game.image.wight;

import com.vellatia.commonlibrary.util.ApolloHelper;
import com.alralix.export.NGImageRequestOpt;

final class GalleryRequestOpt implements NGImageRequestOpt {
    final ImageGalleryView.ImagePagerAdapter adapter;
    final ImageGalleryView gallery;

    GalleryRequestOpt(ImageGalleryView.ImagePagerAdapter adapter, ImageGalleryView gallery) {
        this.adapter = adapter;
        this.gallery = gallery;
    }

    /**
     * The context comes from the adapter's own gallery, not from the gallery field stored here.
     */
    @Override
    public final String optHttpRequestUrl(String requestUrl, int w, int h) {
        return ApolloHelper.getSizedImageUrl(adapter.gallery.getContext(), requestUrl, w, h);
    }
}

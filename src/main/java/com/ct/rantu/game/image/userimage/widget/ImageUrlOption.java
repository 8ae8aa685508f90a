/*
 * Request-URL hook for the grid's image options: each raw URL is passed to
 * ImageUrlUtil.optimizeUrl together with the requested width, height and the grid's context.
 */
package com.ct.rantu.game.image.userimage.widget;

import com.vellatia.commonlibrary.image.ImageUrlUtil;
import com.alralix.export.NGImageRequestOpt;

final class ImageUrlOption implements NGImageRequestOpt {
    final GameImageGridView gridView;

    ImageUrlOption(GameImageGridView gridView) {
        this.gridView = gridView;
    }

    @Override
    public final String optHttpRequestUrl(String rawUrl, int width, int height) {
        return ImageUrlUtil.optimizeUrl(gridView.getContext(), rawUrl, width, height);
    }
}

// Stand-in for the common library's image-url optimiser: the url of the image at the size it is
// shown at, as ApolloHelper gives it.
package com.vellatia.commonlibrary.image;

import android.content.Context;

import com.vellatia.commonlibrary.util.ApolloHelper;

public final class ImageUrlUtil {
    private ImageUrlUtil() {
    }

    public static String optimizeUrl(Context context, String url, int w, int h) {
        return ApolloHelper.getSizedImageUrl(context, url, w, h);
    }
}

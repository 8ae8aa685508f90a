// Stand-in for the common library's image-url helper: an http image url asks for the size it is
// shown at through the query parameters w and h; other urls, and unknown sizes, stay as they are.
package com.vellatia.commonlibrary.util;

import android.content.Context;
import android.net.Uri;

public final class ApolloHelper {
    private ApolloHelper() {
    }

    public static String getSizedImageUrl(Context context, String url, int w, int h) {
        if (url == null || !url.startsWith("http") || w <= 0 || h <= 0) {
            return url;
        }
        return Uri.parse(url).buildUpon().appendQueryParameter("w", String.valueOf(w))
                .appendQueryParameter("h", String.valueOf(h)).build().toString();
    }
}

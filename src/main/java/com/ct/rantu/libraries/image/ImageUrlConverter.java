/*
 * A single-instance enum, so the JVM creates the one converter on first use without extra locking.
 */
package com.ct.rantu.libraries.image;

import android.text.TextUtils;

/**
 * Turns a picture's path or url into a url the image loader takes: a local path becomes a file
 * url; a url, or an empty value, stays as it is.
 */
public enum ImageUrlConverter {
    INSTANCE;

    public String convertUrl(String pathOrUrl) {
        if (TextUtils.isEmpty(pathOrUrl) || pathOrUrl.contains("://")) {
            return pathOrUrl;
        }
        return "file://" + pathOrUrl;
    }
}

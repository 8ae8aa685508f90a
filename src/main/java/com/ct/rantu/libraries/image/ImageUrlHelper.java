/*
 * A single-instance enum that forwards to ImageUrlConverter, so both give the same result for
 * every input.
 */
package com.ct.rantu.libraries.image;

/**
 * The url of a picture for the image loader, as ImageUrlConverter makes it.
 */
public enum ImageUrlHelper {
    INSTANCE;

    public String toImageUrl(String pathOrUrl) {
        return ImageUrlConverter.INSTANCE.convertUrl(pathOrUrl);
    }
}

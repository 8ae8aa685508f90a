// Stand-in for the image loader's request option: the http url to fetch for an image shown at
// w x h pixels.
package com.alralix.export;

public interface NGImageRequestOpt {
    String optHttpRequestUrl(String url, int w, int h);
}

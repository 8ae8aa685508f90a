// Stand-in for the image loader's interface.
package com.alralix.export;

import java.io.File;

public interface IImageLoader {
    /** The disk-cache file of a loaded url, or null when it isn't cached. */
    File getDiskCacheFile(String url);
}

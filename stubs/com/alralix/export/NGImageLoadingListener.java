// Stand-in for the image loader's listener of one load.
package com.alralix.export;

import android.graphics.Bitmap;
import android.view.View;

public interface NGImageLoadingListener {
    void onLoadingStarted(String uri, View view);

    void onLoadingFailed(String uri, View view, d reason);

    void onLoadingComplete(String uri, View view, Bitmap loadedImage);

    void onLoadingCancelled(String uri, View view);
}

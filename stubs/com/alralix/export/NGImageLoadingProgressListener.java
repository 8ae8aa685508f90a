// Stand-in for the image loader's listener of a download's progress, in bytes.
package com.alralix.export;

import android.view.View;

public interface NGImageLoadingProgressListener {
    void onProgressUpdate(String uri, View view, int current, int total);
}

/*
 * Loads the full list of image paths off the main thread from the chooser's ImageProvider and
 * gives it to the chooser's adapter. doInBackground returns null when there is no provider.
 * onPostExecute ignores a null result; for an empty list it also hides the empty view's first
 * child before setting the data.
 */
package com.ct.rantu.game.image.chooser;

import android.view.View;
import android.view.ViewGroup;

import com.vellatia.commonlibrary.thread.task.BackgroundTask;

import java.util.List;

class LoadImagesTask extends BackgroundTask<Void, Void, List<String>> {
    final MultiImageChooser chooser;

    LoadImagesTask(MultiImageChooser chooser) {
        this.chooser = chooser;
    }

    protected final Object doInBackground() {
        if (chooser.imageProvider != null) {
            return chooser.imageProvider.loadTotalImages();
        }
        return null;
    }

    protected final void onPostExecute(Object obj) {
        List<String> images = (List) obj;
        if (images != null) {
            // An empty result hides the first child shown in setup.
            if (images.size() == 0 && chooser.getEmptyView() instanceof ViewGroup) {
                ViewGroup empty = (ViewGroup) chooser.getEmptyView();
                if (empty.getChildAt(0) != null) {
                    empty.getChildAt(0).setVisibility(View.GONE);
                }
            }

            if (chooser.adapter != null) {
                // The list is assigned by reference, so getDataList returns this same list.
                chooser.adapter.dataList = images;
                chooser.adapter.notifyDataSetChanged();
            }
        }
    }
}

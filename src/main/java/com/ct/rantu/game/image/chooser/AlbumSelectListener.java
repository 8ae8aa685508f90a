/*
 * Shows a toast whenever the chooser reports a selection update it could not apply, filling the
 * image_max_count string with the count the chooser passes.
 */
package com.ct.rantu.game.image.chooser;

import com.norrirel.uikit.widget.toast.NGToast;
import com.ct.rantu.R;

class AlbumSelectListener implements MultiImageChooser.OnSelectListener {
    final LocalAlbumFragment fragment;

    AlbumSelectListener(LocalAlbumFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSelectToFull(int index, int maxSize) {
        NGToast.show(fragment.getContext().getString(R.string.image_max_count, new Object[]{Integer.valueOf(maxSize)}));
    }
}

/*
 * Applies a user's check change for one gallery image path to the fragment's selectCache, then
 * re-syncs the check boxes and the next button.
 */
package com.ct.rantu.game.image.chooser;

import com.ct.rantu.game.image.wight.LottieCheckBox;

class GalleryCheckListener implements LottieCheckBox.OnCheckedChangeListener {
    final GalleryItemDelegate delegate;
    final String path;

    GalleryCheckListener(GalleryItemDelegate delegate, String path) {
        this.delegate = delegate;
        this.path = path;
    }

    @Override
    public final void onCheckedChanged(boolean checked, boolean isFromUser) {
        // Only user changes count; a change with isFromUser false does nothing here.
        if (isFromUser) {
            delegate.fragment.selectCache.updateSelection(checked, path);
            delegate.fragment.syncCheckBoxes();
            delegate.fragment.updateNextButton();
        }
    }
}

package com.ct.rantu.game.image.chooser;

import com.ct.rantu.game.image.wight.LottieCheckBox;

class GalleryCheckListener implements LottieCheckBox.OnCheckedChangeListener {
    final GalleryItemDelegate outer;
    final String path;

    GalleryCheckListener(GalleryItemDelegate galleryItemDelegate, String str) {
        outer = galleryItemDelegate;
        path = str;
    }

    @Override
    public final void onCheckedChanged(boolean checked, boolean isFromUser) {
        // Only user toggles change the selection. After that, all boxes and the next button are
        // refreshed.
        if (isFromUser) {
            outer.fragment.selectCache.updateSelection(checked, path);
            outer.fragment.syncCheckBoxes();
            outer.fragment.updateNextButton();
        }
    }
}

/*
 * Row delete handler that unselects the image in the shared cache, drops it from the list, and
 * refreshes the count-based toolbar and footer.
 */
package com.ct.rantu.game.image.editor;

import com.ct.rantu.business.modules.game.picture.entity.GameImage;

final class ImageDeleteListener implements ImageEditorContract.OnImageListener {
    final ImageEditorFragment fragment;

    ImageDeleteListener(ImageEditorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onImageDelete(GameImage model) {
        fragment.selectCache.updateSelection(false, model.url);
        fragment.imageList.remove(model);
        // The count is read after the removal, so the toolbar and footer reflect the shorter list.
        int imageCount = fragment.imageList.getCount();
        fragment.updateNextButton(imageCount);
        fragment.updateFooter(imageCount);
    }
}

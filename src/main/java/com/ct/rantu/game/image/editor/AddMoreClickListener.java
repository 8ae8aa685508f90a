/*
 * Footer click that stores each selected image's description in the selection cache, keyed by url,
 * and then leaves the editor.
 */
package com.ct.rantu.game.image.editor;

import android.view.View;

import com.ct.rantu.business.modules.game.picture.entity.GameImage;

final class AddMoreClickListener implements View.OnClickListener {
    final ImageEditorFragment fragment;

    AddMoreClickListener(ImageEditorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // initView reads these descriptions back from extras by url, so typed text survives a
        // return to the chooser.
        if (fragment.selectedImages != null && fragment.selectCache != null) {
            for (GameImage image : fragment.selectedImages) {
                fragment.selectCache.extras.put(image.url, image.description);
            }
        }
        fragment.finish();
    }
}

/*
 * Toolbar actions for the editor: the left slot goes back and the first right slot publishes the
 * current rows.
 */
package com.ct.rantu.game.image.editor;

import android.view.View;

import com.vellatia.commonlibrary.stat.aclog.AcLogBuilder;
import com.ct.rantu.business.widget.toolbar.ToolbarListenerAdapter;

final class ToolbarClickListener extends ToolbarListenerAdapter {
    final ImageEditorFragment fragment;

    ToolbarClickListener(ImageEditorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCenterSlotClick(View v) {
    }

    @Override
    public final void onLeft2SlotClick(View v) {
        fragment.goBack();
    }

    @Override
    public final void onRight1SlotClick(View v) {
        // With an empty list the publish tap does nothing; otherwise the upload starts and a
        // pic_publish event is logged.
        if (fragment.imageList.dataList.size() > 0) {
            fragment.presenter.uploadImages(fragment.imageList.dataList);
            AcLogBuilder.newEvent("pic_publish").withDefaults()
                    .setSource("gamezone").commit();
        }
    }
}

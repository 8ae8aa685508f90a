/*
 * Positive button of the discard dialog. It clears the image-selection session, marks the exit as
 * confirmed, and navigates back.
 */
package com.ct.rantu.game.image.editor;

import android.content.DialogInterface;

import cn.brivovia.genericframework.basic.FrameworkFacade;

final class DiscardDialogListener implements DialogInterface.OnClickListener {
    final ImageEditorFragment fragment;

    DiscardDialogListener(ImageEditorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        FrameworkFacade.getInstance().getEnvironment()
                .sendMessageSync("msg_clear_img_session");
        // Must be set before goBack, so that onBackPressed lets the exit through instead of asking
        // again.
        fragment.exitConfirmed = true;
        fragment.goBack();
    }
}

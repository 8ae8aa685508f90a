/*
 * Negative button of the discard dialog; it only dismisses the dialog and leaves the editor as it
 * is.
 */
package com.ct.rantu.game.image.editor;

import android.content.DialogInterface;

final class CancelDialogListener implements DialogInterface.OnClickListener {
    final ImageEditorFragment fragment;

    CancelDialogListener(ImageEditorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}

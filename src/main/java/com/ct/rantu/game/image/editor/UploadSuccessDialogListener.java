/*
 * Button of the first-success dialog; it records that the dialog has been seen.
 */
package com.ct.rantu.game.image.editor;

import android.content.DialogInterface;

import com.vellatia.commonlibrary.util.SharedPreferencesUtil;

final class UploadSuccessDialogListener implements DialogInterface.OnClickListener {
    final ImageEditorFragment fragment;

    UploadSuccessDialogListener(ImageEditorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // After this, showUploadSuccess shows only a toast on later successes.
        SharedPreferencesUtil.get(fragment.getContext(), "com.ct.rantu.game.image")
                .edit().putBoolean("show_upload_image_success_first_time", false).apply();
        dialog.dismiss();
    }
}

/*
 * Handles the cancel button of the delete confirmation by closing the dialog. The stored menu
 * listener is never read.
 */
package com.ct.rantu.game.image.detail;

import android.content.DialogInterface;

/**
 * 关闭弹窗监听器
 */
final class DialogDismissListener implements DialogInterface.OnClickListener {

    final ImageMenuSelectListener selectListener;

    DialogDismissListener(ImageMenuSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}

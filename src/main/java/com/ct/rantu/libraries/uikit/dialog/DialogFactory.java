/*
 * Builds the app's shared dialogs through static methods only, since the constructor is private;
 * each call makes a new dialog wrapped in a ProgressDialogHolder.
 */
package com.ct.rantu.libraries.uikit.dialog;

import android.app.Activity;
import android.app.ProgressDialog;

import com.norrirel.uikit.widget.dialog.ProgressDialogHolder;

/**
 * The app's common dialogs.
 */
public final class DialogFactory {
    private DialogFactory() {
    }

    /** A spinner with a wait message that the user cannot dismiss; the caller shows and cancels it. */
    public static ProgressDialogHolder createLoadingDialog(Activity activity) {
        ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setMessage("请稍候…");
        dialog.setCancelable(false);
        return new ProgressDialogHolder(dialog);
    }
}

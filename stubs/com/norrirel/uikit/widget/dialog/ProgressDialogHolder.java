// Stand-in for the UI kit's dialog holder: it holds a dialog for its caller to show and cancel;
// its AlertDialogBuilder makes one of a message and up to two buttons.
package com.norrirel.uikit.widget.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

public class ProgressDialogHolder {
    public final Dialog dialog;

    public ProgressDialogHolder(Dialog dialog) {
        this.dialog = dialog;
    }

    public static class AlertDialogBuilder {
        private final AlertDialog.Builder builder;

        public AlertDialogBuilder(Context context) {
            builder = new AlertDialog.Builder(context);
        }

        public AlertDialogBuilder setMessage(String message) {
            builder.setMessage(message);
            return this;
        }

        public AlertDialogBuilder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            builder.setPositiveButton(text, listener);
            return this;
        }

        public AlertDialogBuilder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            builder.setNegativeButton(text, listener);
            return this;
        }

        public ProgressDialogHolder create() {
            return new ProgressDialogHolder(builder.create());
        }
    }
}

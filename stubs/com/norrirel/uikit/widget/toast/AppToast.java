// Stand-in for the UI kit's app-wide toast: an Android Toast with the text.
package com.norrirel.uikit.widget.toast;

import android.content.Context;
import android.widget.Toast;

public final class AppToast {
    private AppToast() {
    }

    public static Toast makeText(Context context, String text, int duration) {
        return Toast.makeText(context, text, duration);
    }
}

// Stand-in for the UI kit's toast: an Android Toast with the text; show(text) uses the
// application's context.
package com.norrirel.uikit.widget.toast;

import android.content.Context;
import android.widget.Toast;

import com.vellatia.commonlibrary.context.AppContext;

public final class NGToast {
    private NGToast() {
    }

    public static Toast makeText(Context context, String text, int duration) {
        return Toast.makeText(context, text, duration);
    }

    public static void show(String text) {
        makeText(AppContext.getInstance().getContext(), text, Toast.LENGTH_SHORT).show();
    }
}

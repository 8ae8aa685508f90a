// Stand-in for the UI kit's screen helpers: dp to pixels, and closing the soft keyboard.
package com.norrirel.uikit.tool;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class UiUtil {
    private UiUtil() {
    }

    public static int dpToPx(Context context, float dp) {
        return DensityUtil.dpToPx(context, dp);
    }

    /** Closes the soft keyboard of the activity's window. */
    public static void hideSoftInput(Activity activity) {
        View view = activity.getWindow().getDecorView();
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}

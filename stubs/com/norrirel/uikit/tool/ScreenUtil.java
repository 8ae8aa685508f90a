// Stand-in for the UI kit's screen helpers: the display's size and dp to pixels.
package com.norrirel.uikit.tool;

import android.content.Context;
import android.graphics.Point;

public final class ScreenUtil {
    private ScreenUtil() {
    }

    /** The display's width and height in pixels. */
    public static Point getScreenSize(Context context) {
        return ViewUtil.getScreenSize(context);
    }

    public static int dpToPx(Context context, float dp) {
        return DensityUtil.dpToPx(context, dp);
    }
}

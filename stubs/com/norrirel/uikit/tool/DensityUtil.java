// Stand-in for the UI kit's density helper.
package com.norrirel.uikit.tool;

import android.content.Context;

public final class DensityUtil {
    private DensityUtil() {
    }

    public static int dpToPx(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}

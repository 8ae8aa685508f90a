// Stand-in for the UI kit's display helper.
package com.norrirel.uikit.tool;

import android.content.Context;

public final class DisplayUtil {
    private DisplayUtil() {
    }

    public static float dpToPx(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}

// Stand-in for the UI kit's drawable helper: the drawable of a resource id, in the context's theme.
package com.norrirel.uikit.tool;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

public final class DrawableCompat {
    private DrawableCompat() {
    }

    public static Drawable getDrawable(Context context, int resId) {
        return ContextCompat.getDrawable(context, resId);
    }
}

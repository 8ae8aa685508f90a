// Stand-in for the common library's preferences helper: the app's private preferences file of a name.
package com.vellatia.commonlibrary.util;

import android.content.Context;
import android.content.SharedPreferences;

public final class SharedPreferencesUtil {
    private SharedPreferencesUtil() {
    }

    public static SharedPreferences get(Context context, String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}

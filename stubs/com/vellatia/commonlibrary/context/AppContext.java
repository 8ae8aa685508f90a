// Stand-in for the common library's holder of the application's context, which the host
// application sets at start.
package com.vellatia.commonlibrary.context;

import android.content.Context;

public final class AppContext {
    private static final AppContext INSTANCE = new AppContext();

    private Context context;

    private AppContext() {
    }

    public static AppContext getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context.getApplicationContext();
    }
}

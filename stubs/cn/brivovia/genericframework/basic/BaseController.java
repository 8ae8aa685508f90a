// Stand-in for the app framework's controller base: it answers the message ids of its
// @RegisterMessages, synchronously or through a result listener.
package cn.brivovia.genericframework.basic;

import android.os.Bundle;

public abstract class BaseController {

    public void handleMessage(String action, Bundle bundle, IResultListener listener) {
    }

    /** A message this controller does not answer synchronously gets no result. */
    public Bundle handleMessageSync(String action, Bundle bundle) {
        return null;
    }
}

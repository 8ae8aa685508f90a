// Stand-in for the app framework's notification: an id and its data.
package cn.brivovia.genericframework.basic;

import android.os.Bundle;

public class Notification {
    public final String mId;
    public final Bundle bundleData;

    public Notification(String id, Bundle bundleData) {
        this.mId = id;
        this.bundleData = bundleData;
    }

    public static Notification create(String id, Bundle bundleData) {
        return new Notification(id, bundleData);
    }
}

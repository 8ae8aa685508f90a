/*
 * An in-memory map from ucid to UserDetail, filled by putUserDetail and read by
 * getUserDetailCache, which always emits exactly one detail.
 */
package com.ct.rantu.business.modules.user.model;

import com.ct.rantu.business.modules.user.pojo.UserDetail;
import com.ct.rantu.business.modules.user.pojo.UserSummary;
import com.ct.rantu.libraries.mvp.base.MvpModel;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

/**
 * Users' details, cached by ucid. A user not seen yet gets a detail that holds only the ucid.
 */
public class UserProfileModel implements MvpModel {
    private final Map<Long, UserDetail> cache = new HashMap<>();

    public synchronized void putUserDetail(UserDetail detail) {
        // Keyed by getUid(), which is 0 for a detail with no summary, so all such details share
        // key 0 and replace one another.
        cache.put(detail.getUid(), detail);
    }

    public Observable<UserDetail> getUserDetailCache(long ucid) {
        UserDetail detail;
        synchronized (this) {
            detail = cache.get(ucid);
            // A miss stores a placeholder holding only the ucid, so later calls return that same
            // object until putUserDetail replaces it.
            if (detail == null) {
                UserSummary summary = new UserSummary();
                summary.setUid(ucid);
                detail = new UserDetail();
                detail.setSummary(summary);
                cache.put(ucid, detail);
            }
        }
        // The lookup runs when this method is called, not when the Observable is subscribed, so
        // every subscriber gets the same detail.
        return Observable.just(detail);
    }
}

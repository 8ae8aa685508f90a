/*
 * A singleton that hands out RxJava 1 schedulers: the shared io pool for blocking work and the
 * Android main thread for UI updates.
 */
package com.ct.rantu.business.util.schedulers;

import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public final class SchedulerProvider {
    /**
     * Created eagerly when the class loads, so getInstance needs no locking.
     */
    private static final SchedulerProvider INSTANCE = new SchedulerProvider();

    private SchedulerProvider() {
    }

    public static SchedulerProvider getInstance() {
        return INSTANCE;
    }

    public Scheduler io() {
        return Schedulers.io();
    }

    /** The Android main thread. */
    public Scheduler ui() {
        return AndroidSchedulers.mainThread();
    }
}

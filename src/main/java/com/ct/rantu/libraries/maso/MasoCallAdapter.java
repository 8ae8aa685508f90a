/*
 * Static entry points that all delegate to MasoObservables.toObservable, so they share its
 * per-subscription cloning and its HTTP and state checks; only con changes the output, by wrapping
 * each emitted body.
 */
package com.ct.rantu.libraries.maso;

import cn.brivovia.maso.adapter.MasoCall;
import retrofit2.Call;
import rx.Observable;

/**
 * Observables over maso calls, with the same checks as MasoObservables.
 */
public final class MasoCallAdapter {
    private MasoCallAdapter() {
    }

    public enum Mode {
        DEFAULT
    }

    public enum RequestMode {
        /** The next page of a list. */
        LOAD_MORE
    }

    public static <T> Observable<T> toObservable(Call<T> call, Mode mode) {
        return MasoObservables.toObservable(call);
    }

    /** The first page of a list, wrapped for the list's first-page mapper. */
    public static <T> Observable<ConcatResponse<T>> con(MasoCall<T> call) {
        // The map runs only on a body that passed the checks; errors reach the subscriber
        // unchanged.
        return MasoObservables.toObservable(call).map(ConcatResponse::new);
    }

    public static <T> Observable<T> request(MasoCall<T> call, RequestMode mode) {
        return MasoObservables.toObservable(call);
    }
}

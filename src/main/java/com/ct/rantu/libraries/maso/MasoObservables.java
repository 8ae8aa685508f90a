/*
 * Wraps a retrofit Call in a cold RxJava 1 Observable that executes the call synchronously on the
 * subscribing thread. It then checks the HTTP answer and, for NGResponse bodies, the state object
 * inside result. The state is read through reflection as a public field named state, so every
 * result type checked must declare one of type NGState.
 */
package com.ct.rantu.libraries.maso;

import com.ct.rantu.business.exception.ApiException;
import com.ct.rantu.business.exception.ResponseException;

import java.lang.reflect.Field;

import cn.brivovia.maso.base.model.NGResponse;
import cn.brivovia.maso.base.model.NGState;
import retrofit2.Call;
import retrofit2.Response;
import rx.Observable;

/**
 * Turns a service call into an Observable that runs the call when subscribed (again on each
 * subscription). A failed HTTP answer becomes a ResponseException, and a response whose state is
 * not success an ApiException with the server's message.
 */
public final class MasoObservables {
    private MasoObservables() {
    }

    public static <T> Observable<T> toObservable(final Call<T> call) {
        return Observable.create(subscriber -> {
            try {
                // clone gives each subscription a fresh call, because a retrofit Call can be
                // executed only once; the original call is never executed.
                T body = checked(call.clone().execute());
                // Checks whether the subscriber is still subscribed, so nothing is emitted to a
                // subscriber that left while the request was running.
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onNext(body);
                    subscriber.onCompleted();
                }
            } catch (Throwable e) {
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onError(e);
                }
            }
        });
    }

    static <T> T checked(Response<T> response) throws ReflectiveOperationException {
        T body = response.body();
        // A 2xx answer with a null body also counts as a failure; for example, a 204 with no body
        // becomes ResponseException(204, message).
        if (!response.isSuccessful() || body == null) {
            throw new ResponseException(response.code(), response.message());
        }
        // Only NGResponse bodies with a non-null result are checked; any other body is returned as
        // it is.
        if (body instanceof NGResponse && ((NGResponse<?>) body).result != null) {
            Object result = ((NGResponse<?>) body).result;
            // getField finds only public fields, inherited ones included; a missing field throws
            // NoSuchFieldException, which is a ReflectiveOperationException, and a value that is
            // not an NGState throws ClassCastException.
            Field stateField = result.getClass().getField("state");
            NGState state = (NGState) stateField.get(result);
            if (state == null || !state.isSuccess()) {
                // A missing state gives code 0 and a null message, which ErrorMessages turns into
                // its general text.
                throw new ApiException(state == null ? 0 : state.code, state == null ? null : state.msg);
            }
        }
        return body;
    }
}

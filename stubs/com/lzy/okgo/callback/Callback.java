/*
 * Stand-in for OkGo 3.x (com.lzy.okgo.callback.Callback), which no registry serves. Every method
 * but convertResponse is called on the main thread; convertResponse runs on the request's thread.
 */
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public interface Callback<T> {

    /** Before the request goes out. */
    void onStart(Request<T, ? extends Request> request);

    /** The network answer, converted. */
    void onSuccess(Response<T> response);

    /** A stored answer (CacheMode.FIRST_CACHE_THEN_REQUEST), converted. */
    void onCacheSuccess(Response<T> response);

    /** No answer, an HTTP error status, or a failure to convert. */
    void onError(Response<T> response);

    /** After onSuccess or onError. */
    void onFinish();

    /** Turns the raw answer into T. */
    T convertResponse(okhttp3.Response response) throws Throwable;
}

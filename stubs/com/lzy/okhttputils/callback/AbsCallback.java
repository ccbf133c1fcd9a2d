/*
 * Stand-in for OkHttpUtils (com.lzy.okhttputils.callback.AbsCallback), which no registry serves.
 * parseNetworkResponse runs on the request's thread, the other methods on the main thread.
 */
package com.lzy.okhttputils.callback;

import okhttp3.Call;
import okhttp3.Response;

public abstract class AbsCallback<T> {

    /** Turns the raw answer into T. */
    public abstract T parseNetworkResponse(Response response) throws Exception;

    public abstract void onSuccess(T t, Call call, Response response);

    /** No answer (response null), an HTTP error status, or a failure to parse. */
    public void onError(Call call, Response response, Exception e) {
        if (e != null) {
            e.printStackTrace();
        }
    }
}

/*
 * Stand-in for OkGo 3.x (com.lzy.okgo.request.GetRequest), which no registry serves: a GET with
 * the parameters in the query.
 */
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

import java.io.IOException;

public class GetRequest<T> extends Request<T, GetRequest<T>> {

    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected okhttp3.Request generateRequest() throws IOException {
        return newBuilder(urlWithParams()).get().build();
    }
}

/*
 * Stand-in for OkHttpUtils (com.lzy.okhttputils.request.GetRequest), which no registry serves: a
 * GET with the parameters in the query.
 */
package com.lzy.okhttputils.request;

import java.io.IOException;
import java.util.Map;

import okhttp3.HttpUrl;

public class GetRequest extends BaseRequest<GetRequest> {

    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected okhttp3.Request generateRequest() throws IOException {
        HttpUrl.Builder builder = parsedUrl().newBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            builder.addQueryParameter(entry.getKey(), entry.getValue());
        }
        return newBuilder(builder.build()).get().build();
    }
}

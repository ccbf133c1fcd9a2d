/*
 * Stand-in for OkHttpUtils (com.lzy.okhttputils.request.PostRequest), which no registry serves: a
 * POST of the parameters as a form.
 */
package com.lzy.okhttputils.request;

import java.io.IOException;
import java.util.Map;

import okhttp3.FormBody;

public class PostRequest extends BaseRequest<PostRequest> {

    public PostRequest(String url) {
        super(url);
    }

    @Override
    protected okhttp3.Request generateRequest() throws IOException {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            form.add(entry.getKey(), entry.getValue());
        }
        return newBuilder(parsedUrl()).post(form.build()).build();
    }
}

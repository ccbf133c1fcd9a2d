/*
 * Stand-in for OkHttpUtils (com.lzy.okhttputils.request.PostRequest), which no registry serves: a
 * POST of the parameters as a form, or of a JSON body given through upJson.
 */
package com.lzy.okhttputils.request;

import java.io.IOException;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PostRequest extends BaseRequest<PostRequest> {

    private String json;

    public PostRequest(String url) {
        super(url);
    }

    /** Sends the given text as the body, typed application/json, instead of the form. */
    public PostRequest upJson(String json) {
        this.json = json;
        return this;
    }

    @Override
    protected okhttp3.Request generateRequest() throws IOException {
        if (json != null) {
            return newBuilder(parsedUrl()).post(RequestBody.create(
                    MediaType.parse("application/json; charset=utf-8"), json)).build();
        }
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            form.add(entry.getKey(), entry.getValue());
        }
        return newBuilder(parsedUrl()).post(form.build()).build();
    }
}

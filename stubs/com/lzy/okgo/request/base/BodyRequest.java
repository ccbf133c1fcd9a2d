/*
 * Stand-in for OkGo 3.x (com.lzy.okgo.request.base.BodyRequest), which no registry serves: a
 * request with a body, either a JSON text (upJson), or a form (text parameters), or a multipart
 * form when files are among the parameters.
 */
package com.lzy.okgo.request.base;

import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

@SuppressWarnings("unchecked")
public abstract class BodyRequest<T, R extends BodyRequest> extends Request<T, R> {

    private static final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json;charset=utf-8");

    private String content;
    private MediaType mediaType;

    public BodyRequest(String url) {
        super(url);
    }

    // Declared again so that on a raw BodyRequest type they still return a BodyRequest.
    @Override
    public R headers(HttpHeaders headers) {
        return super.headers(headers);
    }

    @Override
    public R headers(String key, String value) {
        return super.headers(key, value);
    }

    @Override
    public R params(String key, String value, boolean... isReplace) {
        return super.params(key, value, isReplace);
    }

    public R params(String key, File file) {
        params.put(key, file);
        return (R) this;
    }

    /** Sends json as the body (application/json); text parameters then go into the URL. */
    public R upJson(String json) {
        this.content = json;
        this.mediaType = MEDIA_TYPE_JSON;
        return (R) this;
    }

    public R upJson(JSONObject jsonObject) {
        return upJson(jsonObject.toString());
    }

    public R upJson(JSONArray jsonArray) {
        return upJson(jsonArray.toString());
    }

    /** The HTTP method, e.g. "POST". */
    protected abstract String method();

    @Override
    protected okhttp3.Request generateRequest() throws IOException {
        HttpUrl httpUrl;
        RequestBody body;
        // With upJson set, the text parameters are always added to the URL here, unlike OkGo,
        // which leaves them out of the URL unless isSpliceUrl(true) was set.
        if (content != null) {
            httpUrl = urlWithParams();
            body = RequestBody.create(mediaType, content);
        } else {
            HttpUrl base = url == null ? null : HttpUrl.parse(url);
            if (base == null) {
                throw new IOException("bad url: " + url);
            }
            httpUrl = base;
            body = formBody(params);
        }
        return newBuilder(httpUrl).method(method(), body).build();
    }

    private static RequestBody formBody(HttpParams params) {
        if (params.getFileParamsMap().isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, List<String>> entry : params.getUrlParamsMap().entrySet()) {
                for (String value : entry.getValue()) {
                    form.add(entry.getKey(), value);
                }
            }
            return form.build();
        }
        MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, List<String>> entry : params.getUrlParamsMap().entrySet()) {
            for (String value : entry.getValue()) {
                multipart.addFormDataPart(entry.getKey(), value);
            }
        }
        for (Map.Entry<String, List<File>> entry : params.getFileParamsMap().entrySet()) {
            for (File file : entry.getValue()) {
                String type = URLConnection.guessContentTypeFromName(file.getName());
                MediaType fileType = MediaType.parse(type == null ? "application/octet-stream" : type);
                multipart.addFormDataPart(entry.getKey(), file.getName(), RequestBody.create(fileType, file));
            }
        }
        return multipart.build();
    }
}

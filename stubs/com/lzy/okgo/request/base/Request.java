/*
 * Stand-in for OkGo 3.x (com.lzy.okgo.request.base.Request), which no registry serves: the common
 * builder of a request (headers, parameters, cache) and its execution through OkHttp.
 * R is the concrete request type that the builder methods return.
 */
package com.lzy.okgo.request.base;

import android.content.Context;
import android.os.Handler;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.ResponseBody;

@SuppressWarnings("unchecked")
public abstract class Request<T, R extends Request> {

    protected String url;
    protected final HttpHeaders headers = new HttpHeaders();
    protected final HttpParams params = new HttpParams();
    protected String cacheKey;
    protected CacheMode cacheMode = CacheMode.NO_CACHE;

    public Request(String url) {
        this.url = url;
    }

    public R headers(HttpHeaders headers) {
        this.headers.put(headers);
        return (R) this;
    }

    public R headers(String key, String value) {
        headers.put(key, value);
        return (R) this;
    }

    /** isReplace: false adds value beside an earlier value of key; true or left out replaces it. */
    public R params(String key, String value, boolean... isReplace) {
        params.put(key, value, isReplace.length == 0 || isReplace[0]);
        return (R) this;
    }

    public R params(String key, int value, boolean... isReplace) {
        params.put(key, String.valueOf(value), isReplace.length == 0 || isReplace[0]);
        return (R) this;
    }

    public R params(String key, long value, boolean... isReplace) {
        params.put(key, String.valueOf(value), isReplace.length == 0 || isReplace[0]);
        return (R) this;
    }

    public R params(String key, float value, boolean... isReplace) {
        params.put(key, String.valueOf(value), isReplace.length == 0 || isReplace[0]);
        return (R) this;
    }

    public R params(String key, double value, boolean... isReplace) {
        params.put(key, String.valueOf(value), isReplace.length == 0 || isReplace[0]);
        return (R) this;
    }

    public R params(String key, boolean value, boolean... isReplace) {
        params.put(key, String.valueOf(value), isReplace.length == 0 || isReplace[0]);
        return (R) this;
    }

    /** The key the answer is stored under; the URL when not set. */
    public R cacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
        return (R) this;
    }

    public R cacheMode(CacheMode cacheMode) {
        this.cacheMode = cacheMode == null ? CacheMode.NO_CACHE : cacheMode;
        return (R) this;
    }

    public String getUrl() {
        return url;
    }

    /** The OkHttp request for this builder. */
    protected abstract okhttp3.Request generateRequest() throws IOException;

    /** The URL with the text parameters as query (for requests without a body). */
    protected HttpUrl urlWithParams() throws IOException {
        HttpUrl base = url == null ? null : HttpUrl.parse(url);
        if (base == null) {
            throw new IOException("bad url: " + url);
        }
        HttpUrl.Builder builder = base.newBuilder();
        for (Map.Entry<String, List<String>> entry : params.getUrlParamsMap().entrySet()) {
            for (String value : entry.getValue()) {
                builder.addQueryParameter(entry.getKey(), value);
            }
        }
        return builder.build();
    }

    /** The common headers of OkGo, then this request's own. */
    protected okhttp3.Request.Builder newBuilder(HttpUrl httpUrl) {
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(httpUrl);
        HttpHeaders all = new HttpHeaders();
        all.put(OkGo.getInstance().getCommonHeaders());
        all.put(headers);
        for (Map.Entry<String, String> entry : all.getHeadersMap().entrySet()) {
            builder.header(entry.getKey(), entry.getValue());
        }
        return builder;
    }

    /**
     * Sends the request on a background thread. callback.onStart runs at once; the stored answer
     * (FIRST_CACHE_THEN_REQUEST), then onSuccess or onError, then onFinish follow on the main thread.
     */
    public void execute(final Callback<T> callback) {
        final Handler delivery = OkGo.getInstance().getDelivery();
        final OkHttpClient client = OkGo.getInstance().getOkHttpClient();
        callback.onStart(this);
        client.dispatcher().executorService().execute(new Runnable() {
            @Override
            public void run() {
                Call call = null;
                try {
                    okhttp3.Request request = generateRequest();
                    // The cache is one file per key under the app's cache folder, holding the raw
                    // status, type and body, unlike OkGo, which keeps converted bodies in a
                    // database; so convertResponse runs again on stored bytes, and a FileCallback
                    // writes its file again.
                    File cacheFile = cacheMode == CacheMode.FIRST_CACHE_THEN_REQUEST ? cacheFile(request) : null;
                    if (cacheFile != null && cacheFile.isFile()) {
                        deliverCache(callback, request, cacheFile, delivery);
                    }
                    call = client.newCall(request);
                    okhttp3.Response raw = call.execute();
                    // Every non-2xx status goes to onError here, unlike OkGo, which calls onError
                    // only for 404 and 5xx and converts other statuses as a success.
                    if (!raw.isSuccessful()) {
                        raw.close();
                        deliverError(callback, call, raw, new IOException("HTTP " + raw.code() + " " + raw.message()), delivery);
                        return;
                    }
                    if (cacheFile != null) {
                        raw = store(raw, cacheFile);
                    }
                    T body = callback.convertResponse(raw);
                    final Response<T> response = Response.success(false, body, call, raw);
                    delivery.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(response);
                            callback.onFinish();
                        }
                    });
                } catch (Throwable e) {
                    deliverError(callback, call, null, e, delivery);
                }
            }
        });
    }

    private void deliverError(final Callback<T> callback, Call call, okhttp3.Response raw, Throwable e, Handler delivery) {
        final Response<T> response = Response.error(false, call, raw, e);
        delivery.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(response);
                callback.onFinish();
            }
        });
    }

    // ---------------------------------------------------------------- cache (files in the app's cache folder)

    private File cacheFile(okhttp3.Request request) {
        Context context = OkGo.getInstance().getContext();
        // Before OkGo.init the cache is simply skipped, unlike OkGo, which throws when its context
        // is read before init.
        if (context == null) {
            return null;
        }
        // With no cacheKey, the key is the request URL, which for a form POST lacks the form
        // fields, unlike OkGo, whose default key is the URL with all text parameters added.
        String key = cacheKey != null ? cacheKey : request.url().toString();
        StringBuilder name = new StringBuilder();
        for (byte b : key.getBytes(java.nio.charset.StandardCharsets.UTF_8)) {
            name.append(String.format("%02x", b));
            if (name.length() > 200) {
                name.append('_').append(Integer.toHexString(key.hashCode()));
                break;
            }
        }
        return new File(new File(context.getCacheDir(), "okgo_cache"), name.toString());
    }

    private void deliverCache(final Callback<T> callback, okhttp3.Request request, File file, Handler delivery) {
        try {
            DataInputStream in = new DataInputStream(new FileInputStream(file));
            okhttp3.Response raw;
            try {
                int code = in.readInt();
                String message = in.readUTF();
                String contentType = in.readUTF();
                byte[] bytes = new byte[in.readInt()];
                in.readFully(bytes);
                raw = new okhttp3.Response.Builder()
                        .request(request)
                        .protocol(Protocol.HTTP_1_1)
                        .code(code)
                        .message(message)
                        .body(ResponseBody.create(contentType.isEmpty() ? null : MediaType.parse(contentType), bytes))
                        .build();
            } finally {
                in.close();
            }
            T body = callback.convertResponse(raw);
            final Response<T> response = Response.success(true, body, null, raw);
            delivery.post(new Runnable() {
                @Override
                public void run() {
                    callback.onCacheSuccess(response);
                }
            });
        } catch (Throwable e) {
            // an unreadable copy is dropped; the network answer follows anyway
            file.delete();
        }
    }

    /** Writes the answer to file and returns an equal answer that can still be read. */
    private static okhttp3.Response store(okhttp3.Response raw, File file) throws IOException {
        ResponseBody body = raw.body();
        byte[] bytes = body == null ? new byte[0] : body.bytes();
        MediaType type = body == null ? null : body.contentType();
        File dir = file.getParentFile();
        if (dir != null && (dir.isDirectory() || dir.mkdirs())) {
            DataOutputStream out = new DataOutputStream(new FileOutputStream(file));
            try {
                out.writeInt(raw.code());
                out.writeUTF(raw.message());
                out.writeUTF(type == null ? "" : type.toString());
                out.writeInt(bytes.length);
                out.write(bytes);
            } finally {
                out.close();
            }
        }
        return raw.newBuilder().body(ResponseBody.create(type, bytes)).build();
    }
}

/*
 * Wraps one shared OkHttpClient, with 10-second connect, read and write timeouts, and a
 * main-thread Handler. A GET goes through get(), GetBuilder and RequestCall.execute. execute
 * enqueues the call, parses the body on OkHttp's worker thread through GenericsCallback, and posts
 * the result or error to the main thread with the caller's id. postJson sends a JSON body and
 * posts either the raw text or an IOException to a PostCallback. cancelTag cancels the calls whose
 * request tag equals the given object.
 */
package com.selmelia.tutormeetplussdk.okhttp;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * SDK 的 HTTP 工具：get().url().id().tag().build().execute(callback)、postJson、cancelTag
 * 回調都交回主線程
 */
public class OkhttpUtils {
    /**
     * Content type for postJson bodies, declaring UTF-8.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static OkhttpUtils instance;

    private final OkHttpClient client;
    /**
     * Bound to the main looper, so every callback posted through it runs on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    private OkhttpUtils() {
        client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .build();
    }

    /**
     * Synchronized lazy creation keeps a single client, with its one dispatcher, even when first
     * reached from several threads.
     */
    public static synchronized OkhttpUtils getInstance() {
        if (instance == null) {
            instance = new OkhttpUtils();
        }
        return instance;
    }

    /**
     * Static, so a request can be built before any instance exists; execute fetches the client
     * when it runs.
     */
    public static GetBuilder get() {
        return new GetBuilder();
    }

    /**
     * POST 一段 JSON
     */
    public void postJson(String url, String json, final PostCallback callback) {
        Request request = new Request.Builder().url(url).post(RequestBody.create(JSON, json)).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) callback.onFailed(e);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        // A status outside 2xx takes the same failure path as a network error, so
                        // a 404 reaches onFailed as "Unexpected code 404".
                        onFailure(call, new IOException("Unexpected code " + response.code()));
                        return;
                    }
                    // The body is read here, on the worker thread, while the response is still
                    // open; a missing body becomes an empty string.
                    final String body = response.body() == null ? "" : response.body().string();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) callback.onSuccess(body);
                        }
                    });
                } catch (IOException e) {
                    onFailure(call, e);
                } finally {
                    // Runs after the early return as well, so the response is closed on every
                    // path.
                    response.close();
                }
            }
        });
    }

    /**
     * 取消此 tag 下排隊中與執行中的請求
     */
    public void cancelTag(Object tag) {
        // A null tag cancels nothing.
        if (tag == null) return;
        // Queued and running calls are both checked, so a request is stopped whether or not the
        // dispatcher has started it.
        for (Call call : client.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) call.cancel();
        }
        for (Call call : client.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) call.cancel();
        }
    }

    public interface PostCallback {
        void onSuccess(String response);

        void onFailed(IOException e);
    }

    public static class GetBuilder {
        private String url;
        private int id;
        private Object tag;

        public GetBuilder url(String url) {
            this.url = url;
            return this;
        }

        public GetBuilder id(int id) {
            this.id = id;
            return this;
        }

        public GetBuilder tag(Object tag) {
            this.tag = tag;
            return this;
        }

        public RequestCall build() {
            Request.Builder builder = new Request.Builder().url(url).get();
            // A request without a tag cannot be matched by cancelTag.
            if (tag != null) builder.tag(tag);
            // The id is carried through unchanged, so the caller can tell which request an
            // onResponse or onError belongs to.
            return new RequestCall(builder.build(), id);
        }
    }

    public static class RequestCall {
        private final Request request;
        private final int id;

        RequestCall(Request request, int id) {
            this.request = request;
            this.id = id;
        }

        public <T> void execute(final GenericsCallback<T> callback) {
            final OkhttpUtils utils = getInstance();
            utils.client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(final Call call, final IOException e) {
                    utils.handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) callback.onError(call, e, id);
                        }
                    });
                }

                @Override
                public void onResponse(final Call call, Response response) {
                    try {
                        // A call cancelled after its response arrived is reported as an error
                        // instead of being delivered.
                        if (call.isCanceled()) {
                            onFailure(call, new IOException("Canceled!"));
                            return;
                        }
                        if (!response.isSuccessful()) {
                            onFailure(call, new IOException("request failed , reponse's code is : " + response.code()));
                            return;
                        }
                        String body = response.body() == null ? "" : response.body().string();
                        // Parsing runs on the worker thread; if the serializator throws, the catch
                        // below reports it through onError like a network error.
                        final T result = callback == null ? null : callback.parseNetworkResponse(body);
                        utils.handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (callback != null) callback.onResponse(result, id);
                            }
                        });
                    } catch (final Exception e) {
                        // Any exception, including one from parsing, is delivered on the main
                        // thread with the request's id.
                        utils.handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (callback != null) callback.onError(call, e, id);
                            }
                        });
                    } finally {
                        // Closes the response on success, on error and on early return alike.
                        response.close();
                    }
                }
            });
        }
    }
}

package com.caldevia.fifty.tone.utils;

import com.google.gson.Gson;
import com.lzy.okgo.callback.AbsCallback;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

/**
 * OkGo 回调：把返回的 json 转成 T
 * T is read from the anonymous subclass (new JsonCallback<Bean>() {...}). For String the body is
 * handed on as text; otherwise Gson parses it, and a body that does not parse goes to onError.
 */
public abstract class JsonCallback<T> extends AbsCallback<T> {

    private static final Gson GSON = new Gson();

    @Override
    public T convertResponse(okhttp3.Response response) throws Throwable {
        ResponseBody body = response.body();
        if (body == null) {
            return null;
        }
        try {
            String json = body.string();
            Type type = getDataType();
            if (type == null || type == String.class) {
                @SuppressWarnings("unchecked")
                T text = (T) json;
                return text;
            }
            return GSON.fromJson(json, type);
        } finally {
            response.close();
        }
    }

    private Type getDataType() {
        Type genType = getClass().getGenericSuperclass();
        if (genType instanceof ParameterizedType) {
            return ((ParameterizedType) genType).getActualTypeArguments()[0];
        }
        return null;
    }
}

package com.caldevia.JapanVillage.utils;

import com.google.gson.Gson;
import com.lzy.okgo.callback.AbsCallback;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

/**
 * OkGo callback of the app's requests: the body is handed on as it is for JsonCallback<String>,
 * else parsed with Gson into the bean named by the type argument of the anonymous subclass
 * (new JsonCallback<ClassTimetableBean>() {...}).
 */
public abstract class JsonCallback<T> extends AbsCallback<T> {

    @SuppressWarnings("unchecked")
    @Override
    public T convertResponse(okhttp3.Response response) throws Throwable {
        ResponseBody body = response.body();
        if (body == null) {
            return null;
        }
        String json = body.string();
        Type genType = getClass().getGenericSuperclass();
        if (!(genType instanceof ParameterizedType)) {
            return (T) json;
        }
        Type type = ((ParameterizedType) genType).getActualTypeArguments()[0];
        if (type == String.class) {
            return (T) json;
        }
        return new Gson().fromJson(json, type);
    }
}

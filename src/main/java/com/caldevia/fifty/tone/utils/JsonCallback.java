package com.caldevia.fifty.tone.utils;

import com.google.gson.Gson;
import com.lzy.okgo.callback.AbsCallback;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

/**
 * 五十音模块 OkGo 请求的回调：JsonCallback<String> 原样交回响应体，
 * 否则用 Gson 解析成匿名子类的类型参数所指的 bean。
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

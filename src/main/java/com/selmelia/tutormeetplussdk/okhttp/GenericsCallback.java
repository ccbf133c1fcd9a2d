/*
 * Base for request callbacks: parseNetworkResponse turns the response body into T with the
 * serializator passed in, and subclasses receive onResponse or onError. T is read at run time from
 * the subclass's declared superclass.
 */
package com.selmelia.tutormeetplussdk.okhttp;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Call;

/**
 * 請求回調：回應依泛型 T 解析 (T 為 String 時原樣交回)，結果在主線程回調
 */
public abstract class GenericsCallback<T> {
    private final IGenericsSerializator serializator;

    public GenericsCallback(IGenericsSerializator serializator) {
        this.serializator = serializator;
    }

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);

    @SuppressWarnings("unchecked")
    T parseNetworkResponse(String body) {
        Class<?> entityClass = String.class;
        // Only the immediate superclass is inspected. When its type argument is not a plain Class,
        // entityClass stays String and the raw body is handed back unchanged.
        Type type = getClass().getGenericSuperclass();
        if (type instanceof ParameterizedType) {
            Type arg = ((ParameterizedType) type).getActualTypeArguments()[0];
            if (arg instanceof Class) {
                entityClass = (Class<?>) arg;
            }
        }
        if (entityClass == String.class) {
            return (T) body;
        }
        return (T) serializator.transform(body, entityClass);
    }
}

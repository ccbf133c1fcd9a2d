/*
 * Turns a response string into an instance of the requested class, reusing one Gson instance
 * across calls.
 */
package com.selmelia.tutormeetplussdk.okhttp;

import com.google.gson.Gson;

/**
 * 以 Gson 解析回應
 */
public class JsonGenericsSerializator implements IGenericsSerializator {
    private final Gson gson = new Gson();

    @Override
    public <T> T transform(String response, Class<T> classOfT) {
        return gson.fromJson(response, classOfT);
    }
}

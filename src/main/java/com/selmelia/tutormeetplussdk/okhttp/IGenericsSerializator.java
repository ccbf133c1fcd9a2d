package com.selmelia.tutormeetplussdk.okhttp;

/**
 * 把回應的文字轉成回調要的型別
 */
public interface IGenericsSerializator {
    <T> T transform(String response, Class<T> classOfT);
}

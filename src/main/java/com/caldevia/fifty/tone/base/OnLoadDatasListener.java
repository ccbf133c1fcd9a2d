/*
 * Callback that reports a load's failure text, or its entity plus a message.
 */
package com.caldevia.fifty.tone.base;

public interface OnLoadDatasListener<T> {

    void onFailure(String content);

    void onSuccess(T entity, String msg);
}

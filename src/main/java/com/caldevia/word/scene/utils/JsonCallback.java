package com.caldevia.word.scene.utils;

/**
 * Same OkGo callback as the kana module's JsonCallback: the body as String, or parsed into T.
 */
public abstract class JsonCallback<T> extends com.caldevia.fifty.tone.utils.JsonCallback<T> {
}

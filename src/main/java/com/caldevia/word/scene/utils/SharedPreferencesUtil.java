package com.caldevia.word.scene.utils;

/**
 * Same file and getters as the kana module's SharedPreferencesUtil, which this name inherits them
 * from, so the word screens see the app's login.
 */
public class SharedPreferencesUtil extends com.caldevia.fifty.tone.utils.SharedPreferencesUtil {
}

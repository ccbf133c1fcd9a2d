package com.caldevia.word.battle.utils;

/**
 * Same file and getters as the kana module's SharedPreferencesUtil, which this name inherits them
 * from, so the battle screens see the app's login.
 */
public class SharedPreferencesUtil extends com.caldevia.fifty.tone.utils.SharedPreferencesUtil {
}

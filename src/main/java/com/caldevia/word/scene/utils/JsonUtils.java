package com.caldevia.word.scene.utils;

/**
 * Same getters as the kana module's basemodel.utils.JsonUtils, which this name inherits them from.
 */
public class JsonUtils extends com.caldevia.fifty.tone.basemodel.utils.JsonUtils {
}

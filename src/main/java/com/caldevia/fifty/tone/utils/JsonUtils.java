package com.caldevia.fifty.tone.utils;

/**
 * Same getters as basemodel.utils.JsonUtils, which this name inherits them from.
 */
public class JsonUtils extends com.caldevia.fifty.tone.basemodel.utils.JsonUtils {
}

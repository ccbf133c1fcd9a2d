package com.caldevia.fifty.tone.utils;

/**
 * The loader lives in basemodel.utils; this name is what the kana adapters and popups import.
 * getInstance() and the glideLoad overloads are inherited from it.
 */
public class GlideLoadUtil extends com.caldevia.fifty.tone.basemodel.utils.GlideLoadUtil {
}

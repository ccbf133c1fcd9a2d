package com.caldevia.word.scene.utils;

/**
 * Same watermark helpers as the kana module's ImageUtil, which this name inherits.
 */
public class ImageUtil extends com.caldevia.fifty.tone.utils.ImageUtil {
}

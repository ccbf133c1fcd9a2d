package com.caldevia.JapanVillage.utils;

/**
 * The loading dialogs: the same as the word module's (one layout, loading_dialog, for both).
 */
public class ProgressDialogUtil extends com.caldevia.word.scene.utils.ProgressDialogUtil {
}

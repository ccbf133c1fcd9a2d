package com.caldevia.word.battle.utils;

/**
 * The loading dialogs live in the word.scene module; createGray(context, msg) is inherited from it
 * under the name the battle screens import.
 */
public class ProgressDialogUtil extends com.caldevia.word.scene.utils.ProgressDialogUtil {
}

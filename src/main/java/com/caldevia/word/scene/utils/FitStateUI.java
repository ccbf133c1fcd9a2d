package com.caldevia.word.scene.utils;

/**
 * Same status bar helper as the kana module's FitStateUI (setWindowStatusBarColor(context,
 * colorResId)), which this name inherits.
 */
public class FitStateUI extends com.caldevia.fifty.tone.utils.FitStateUI {
}

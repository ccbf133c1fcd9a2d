/*
 * Callback for word item clicks that passes page, type, icon view and text.
 */
package com.caldevia.word.scene.Interfaces;

import android.widget.ImageView;

public interface ItemClickWordsInterfaces {
    void itemClickInterfaces(int page, int type, ImageView iv, String text);
}

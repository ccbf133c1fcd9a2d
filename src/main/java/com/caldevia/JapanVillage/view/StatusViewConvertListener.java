/*
 * Callback that receives a ViewHolder so a caller can fill in a status view.
 */
package com.caldevia.JapanVillage.view;

public interface StatusViewConvertListener {
    void onConvert(ViewHolder holder);
}

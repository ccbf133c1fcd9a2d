/*
 * Title-bar click callbacks: four receive the clicked view, onDictClick receives a string, and the
 * rest take no arguments.
 */
package com.selmelia.tmplus.business.able;

import android.view.View;

public interface ILiveClassTitleBarClick {

    void onInClass();

    void onRefreshClick();

    void onCloseMyMic();

    void onGuideClick();

    void onVolumeClick(View view);

    void onDictClick(String s);

    void onShareClick();

    void onHelperChatClick(View view);

    void onHelperClick(View view);

    void onOnlineClick(View view);

    void onBackClick();

    void onLeave();

}

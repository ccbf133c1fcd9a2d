// Plain stand-in for the SkEgn speech-scoring SDK's EngineSetting (com.stkouyu.setting): the settings
// the engine is started with, and the listener told how that went. Only the members the project calls.
package com.stkouyu.setting;

import android.content.Context;

import com.stkouyu.listener.OnInitEngineListener;

public class EngineSetting {

    private static EngineSetting instance;

    private OnInitEngineListener onInitEngineListener;

    private EngineSetting() {
    }

    public static synchronized EngineSetting getInstance(Context context) {
        if (instance == null) {
            instance = new EngineSetting();
        }
        return instance;
    }

    public void setVADEnabled(boolean enabled) {
    }

    public void setEngineType(String engineType) {
    }

    public void setUseOnlineProvision(boolean use) {
    }

    public void setNeedUpdateOnlineProvision(boolean need) {
    }

    public void setOnInitEngineListener(OnInitEngineListener listener) {
        this.onInitEngineListener = listener;
    }

    public OnInitEngineListener getOnInitEngineListener() {
        return onInitEngineListener;
    }
}

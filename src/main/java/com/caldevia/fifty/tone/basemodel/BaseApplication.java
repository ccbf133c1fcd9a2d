package com.caldevia.fifty.tone.basemodel;

import android.app.Application;

/**
 * 模块共用的 Application 基类
 * The modules only need the running Application as a Context; it is kept here from onCreate on,
 * so getInstance() is null before the app has started.
 */
public class BaseApplication extends Application {

    private static BaseApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static BaseApplication getInstance() {
        return instance;
    }
}

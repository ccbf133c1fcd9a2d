package com.caldevia.word.scene.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.caldevia.word.scene.utils.NetworkConnections;
import com.caldevia.word.scene.utils.SharedPreferencesUtil;

/**
 * 单词模块Activity基类
 * onCreate sets getLayoutResId() as the content and then calls getView(), setListener() and
 * setData(isNetWork), where isNetWork is whether a network is available at that moment.
 */
public abstract class BasicActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResId());
        getView();
        setListener();
        setData(NetworkConnections.checkNetWork(this));
    }

    /**
     * 布局
     */
    protected abstract int getLayoutResId();

    /**
     * 初始化控件
     */
    protected abstract void getView();

    /**
     * 设置监听
     */
    protected abstract void setListener();

    /**
     * 加载数据
     */
    protected abstract void setData(boolean isNetWork);

    public String getUserToken() {
        return SharedPreferencesUtil.getString(this, "Token", "");
    }

    public String getUserId_2() {
        return SharedPreferencesUtil.getString(this, "id", "");
    }
}

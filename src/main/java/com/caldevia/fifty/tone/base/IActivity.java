/*
 * Hooks that BaseMvpActivity calls in onCreate: getLayout first, then initView, setListener and
 * initData.
 */
package com.caldevia.fifty.tone.base;

import android.os.Bundle;

public interface IActivity {

    /**
     * 获取布局ID
     */
    int getLayout();

    /**
     * 初始化View
     */
    void initView();

    /**
     * 初始化事件
     */
    void setListener();

    /**
     * 初始化数据
     */
    void initData(Bundle savedInstanceState);
}

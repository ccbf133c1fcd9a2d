/*
 * Hooks that BaseMvpFragment calls in onCreateView: getLayout on first inflation, then initView
 * and initData.
 */
package com.caldevia.fifty.tone.base;

import android.os.Bundle;
import android.view.View;

public interface IFragment {

    /**
     * 获取布局ID
     */
    int getLayout();

    /**
     * 初始化View
     */
    void initView(View rootView);

    /**
     * 初始化数据
     */
    void initData(Bundle savedInstanceState);

}

package com.caldevia.fifty.tone.base;

/**
 * MVP父接口
 */
public interface IBaseMvpView {

    /**
     * 打开加载loading
     */
    void getLoadDialog();

    /**
     * 关闭加载loading
     */
    void cancelLoadDialog();

}

/*
 * Declares the asynchronous model operations for the home menu list and for submitting a standard
 * test. Both return void, so results reach the caller only through the typed OnLoadDatasListener.
 */
package com.caldevia.fifty.tone.mvp.model;

import com.caldevia.fifty.tone.base.OnLoadDatasListener;
import com.caldevia.fifty.tone.model.bean.MenuListBean;
import com.caldevia.fifty.tone.model.bean.SubmitStandardTestBean;

import java.util.List;

import okhttp3.RequestBody;

/**
 * Only the submit call takes a caller-built OkHttp RequestBody; the menu list call needs no input.
 */
public interface IFiFtyToneHomeModel {

    /**
     * 首页列表数据
     * @param listener
     */
    void handleFiFtyToneHome(OnLoadDatasListener<List<MenuListBean.DataBean>> listener);

    /**
     * 提交标准测试
     * @param requestBody
     * @param listener
     */
    void handleSubmitStandardTest(RequestBody requestBody, OnLoadDatasListener<SubmitStandardTestBean.DataBean> listener);
}

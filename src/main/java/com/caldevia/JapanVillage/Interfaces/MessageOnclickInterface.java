package com.caldevia.JapanVillage.Interfaces;

import android.view.View;

import com.caldevia.JapanVillage.bean.GetFrontMsgPageListAsyncBean;

/**
 * Tap on an attachment of a message row.
 */
public interface MessageOnclickInterface {
    void onClick(GetFrontMsgPageListAsyncBean.DataBean.DataListBean.AttachListBean bean, View view, int position);
}

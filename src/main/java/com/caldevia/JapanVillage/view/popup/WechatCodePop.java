/*
 * Alias of WechatCodeNewPop that adds nothing: the constructor passes the context, image URL and
 * callback straight to it.
 */
package com.caldevia.JapanVillage.view.popup;

import android.content.Context;

import com.caldevia.fifty.tone.basemodel.utils.OnclickCallBack;

/**
 * 二维码弹窗（旧名），与 WechatCodeNewPop 相同：显示 imgUrl 的二维码，长按回调。
 */
public class WechatCodePop extends WechatCodeNewPop {

    public WechatCodePop(Context context, String imgUrl, OnclickCallBack onClickInterface) {
        super(context, imgUrl, onClickInterface);
    }
}

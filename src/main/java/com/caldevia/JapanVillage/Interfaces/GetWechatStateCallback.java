package com.caldevia.JapanVillage.Interfaces;

/**
 * Answer of JsonUtil.getWechatState: whether the WeChat guide applies.
 */
public interface GetWechatStateCallback {
    void onClick(Boolean isChat);
}

/*
 * Reads membership and popup-shown flags from shared preferences and shows the assistant-guide
 * popup. The popup flow has two steps. First comes a custom XPopup that an outside touch cannot
 * dismiss. When its add button fires, getAddress requests a QR code url for applyAuthority, and
 * SPUtils shows it as a code dialog of codeType. getAddress only adapts the Retrofit observer
 * callbacks to an OnLoadDatasListener.
 */
package com.caldevia.word.battle.utils;

import android.app.Activity;
import android.content.Context;

import com.lxj.xpopup.XPopup;
import com.caldevia.fifty.tone.base.OnLoadDatasListener;
import com.caldevia.fifty.tone.model.bean.newhome.CodeAddressBean;
import com.caldevia.fifty.tone.model.http.BaseObserver;
import com.caldevia.fifty.tone.model.http.RetrofitFactory;
import com.caldevia.fifty.tone.utils.SPUtils;
import com.caldevia.word.battle.views.WechatGuideTwoPopup;

/**
 * 会员状态与顾问引导弹窗
 * The *HasPop flags are written by the screens themselves just before they open the guide, so
 * each guide shows at most once.
 */
public class ObjectUtils {

    /**
     * 是否付费学员（GetUserInfo 存下的 isBuy 为 "2"）
     */
    public static boolean hasPaid(Context context) {
        // The missing-key default and any stored value other than "2" give false.
        return "2".equals(SharedPreferencesUtil.getString(context, "isBuy", ""));
    }

    public static boolean aiHasPop(Context context) {
        // All three flags default to false, so a fresh install reports that no guide has been
        // shown yet.
        return SharedPreferencesUtil.getBoolean(context, "POP_AI", false);
    }

    public static boolean battleHasPop(Context context) {
        return SharedPreferencesUtil.getBoolean(context, "POP_BATTLE", false);
    }

    public static boolean sujiHasPop(Context context) {
        return SharedPreferencesUtil.getBoolean(context, "POP_SUJI", false);
    }

    /**
     * 添加助教引导：type 选弹窗文案（POP_FIFTY、POP_AI…）。点"添加"时用 applyAuthority 申请，
     * 再以 codeType 弹出返回的二维码。A null context or a finishing Activity shows nothing.
     */
    public static void popGuideTwoDialog(final Context context, String type, final int codeType, final String applyAuthority) {
        // The check runs before the builder is created, so no popup is started for an Activity
        // that is finishing.
        if (context == null || (context instanceof Activity && ((Activity) context).isFinishing())) {
            return;
        }
        new XPopup.Builder(context)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(true)
                .asCustom(new WechatGuideTwoPopup(context, type, new WechatGuideTwoPopup.OnclickInterface() {
                    @Override
                    public void onClick(String type) {
                        getAddress(applyAuthority, new OnLoadDatasListener<CodeAddressBean>() {
                            @Override
                            public void onFailure(String content) {
                            }

                            @Override
                            public void onSuccess(CodeAddressBean entity, String msg) {
                                // A successful reply with a null entity shows no code dialog.
                                if (entity != null) {
                                    SPUtils.popCodeDialog(context, codeType, entity.getQRCodeUrl());
                                }
                            }
                        });
                    }
                })).show();
    }

    private static void getAddress(String applyAuthority, final OnLoadDatasListener<CodeAddressBean> onLoadDatasListener) {
        RetrofitFactory.getInstence()
                .getAddress(applyAuthority, new BaseObserver<CodeAddressBean>() {
                    @Override
                    protected void onFailure(String msg) throws Exception {
                        onLoadDatasListener.onFailure(msg);
                    }

                    @Override
                    protected void onSuccees(CodeAddressBean data, String msg) throws Exception {
                        onLoadDatasListener.onSuccess(data, msg);
                    }
                });
    }
}

package com.caldevia.JapanVillage.utils;

import android.content.Context;

import com.lxj.xpopup.XPopup;
import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;
import com.caldevia.JapanVillage.view.popup.WechatGuidePopup;
import com.caldevia.fifty.tone.basemodel.utils.URLAdress.Configure;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Guide sheet to the advisor's WeChat, and dp conversion.
 */
public class Utils {

    /**
     * Shows the WeChat guide sheet of the given variant; its button opens the customer mini program
     * with the given type and course id.
     */
    public static void popGuideDialog(final Context context, int guideType, final int type, final String courseId) {
        new XPopup.Builder(context).moveUpToKeyboard(false)
                .asCustom(new WechatGuidePopup(context, guideType, new WechatGuidePopup.OnclickInterface() {
                    @Override
                    public void onClick(int t) {
                        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
                        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                        req.userName = "YOUR_MINI_PROGRAM_ORIGINAL_ID"; // 填小程序原始id
                        req.path = "pages/customer/index?courseId=" + courseId + "&type=" + type
                                + "&UserInfoId=" + SharedPreferencesUtil.getString(context, "id", "0");
                        req.miniprogramType = Configure.Applets();// 可选打开 开发版，体验版和正式版
                        api.sendReq(req);
                    }
                }))
                .show();
    }

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}

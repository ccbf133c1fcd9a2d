/*
 * Receives WeChat Pay results from the SDK and posts them on the default EventBus as two events,
 * WechatPaymentEvent and FtWxPayEvent. Both carry only a success flag, so subscribers in either
 * package get the same outcome. Every response closes the activity, and so does an intent the SDK
 * does not handle.
 */
package com.caldevia.JapanVillage.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.caldevia.JapanVillage.events.WechatPaymentEvent;
import com.caldevia.fifty.tone.events.FtWxPayEvent;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信支付结果页：微信支付完成后由微信打开，把结果发给下单的页面（WechatPaymentEvent / FtWxPayEvent）后关闭
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only pay responses are posted; any other response type just closes the page.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // errCode 0 成功，-1 错误，-2 用户取消
            boolean success = resp.errCode == BaseResp.OK;
            EventBus.getDefault().post(new WechatPaymentEvent(success));
            EventBus.getDefault().post(new FtWxPayEvent(success));
        }
        finish();
    }
}

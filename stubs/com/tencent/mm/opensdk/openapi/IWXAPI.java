// Plain stand-in for the WeChat Open SDK's IWXAPI (com.tencent.mm.opensdk). There is no WeChat app
// here: nothing is ever sent to WeChat. Only the members the project calls.
package com.tencent.mm.opensdk.openapi;

import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public interface IWXAPI {

    boolean registerApp(String appId);

    boolean isWXAppInstalled();

    boolean sendReq(BaseReq req);

    /** Hands what WeChat sent with the intent to the handler; false when the intent carries nothing from WeChat. */
    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}

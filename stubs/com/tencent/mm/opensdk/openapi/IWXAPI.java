// Plain stand-in for the WeChat Open SDK's IWXAPI (com.tencent.mm.opensdk). There is no WeChat app
// here: nothing is ever sent to WeChat. Only the members the project calls.
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public interface IWXAPI {

    boolean registerApp(String appId);

    boolean isWXAppInstalled();

    boolean sendReq(BaseReq req);
}
